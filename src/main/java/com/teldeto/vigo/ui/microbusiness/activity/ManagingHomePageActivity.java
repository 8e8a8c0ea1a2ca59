/*
 * Shows the micro-shop management home: a header with the shop avatar and name, and a body
 * container whose fragment is swapped by a row of radio buttons or chosen up front by the
 * "selectType" intent extra. init runs once the views are bound. It asks the presenter for fresh
 * info, loads the stored user from preferences and closes the page if none is found, sets up the
 * shared ImageLoader and fills the header. The presenter later calls selectSucess, which repaints
 * the header from preference values. switchFragment keeps one body fragment tagged by its class
 * name, and onCreate uses those tags to find it again after the activity is recreated.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.ImageConstant;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.util.FileUtils;
import com.teldeto.vigo.base.util.SharedPreferencesUtil;
import com.teldeto.vigo.presenter.microbusiness.ManageHomePresenter;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.common.vo.UserInfoVO;
import com.teldeto.vigo.ui.microbusiness.fragment.AccountManageFragment_;
import com.teldeto.vigo.ui.microbusiness.fragment.AgentManageFragment_;
import com.teldeto.vigo.ui.microbusiness.fragment.HomeCommodityMmanageFragment_;
import com.teldeto.vigo.ui.microbusiness.fragment.OrderManageFragment_;
import com.teldeto.vigo.ui.microbusiness.fragment.SubMicroManageFragment_;
import com.teldeto.vigo.ui.microbusiness.fragment.SupplierManageFragment_;
import com.teldeto.vigo.view.microbusiness.ManageHomeView;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 【微】 个人管理主页
 */
@EActivity(R.layout.managing_home_page_main)
public class ManagingHomePageActivity extends NewBaseActivity implements ManageHomeView {
    @ViewById
    RadioButton commodity;
    @ViewById
    LinearLayout fragment_body;
    /**
     * The fragment now in fragment_body. switchFragment removes it before adding the next one, so
     * it must match what is really attached; that is why onCreate looks it up again after
     * recreation.
     */
    private Fragment currentFragment;

    //头像
    @ViewById
    ImageView headImg;
    //用户姓名
    @ViewById
    TextView microName;
    @ViewById
    TextView titleTV;
    /**
     * Avatar display options built in init. Both initInfo and selectSucess use them, so they must
     * exist before either runs.
     */
    DisplayImageOptions options;
    @ViewById
    LinearLayout closeLL;

    @ViewById
    LinearLayout accountLL;
    //中间透明布局
    @ViewById
    LinearLayout viewLL1;
    @ViewById
    LinearLayout viewLL2;
    @ViewById
    RelativeLayout subordinateRelationshipRL;
    @ViewById
    ImageButton headLeft;

    /**
     * Created in init together with sp; selectSucess reads from sp, so both must be set before the
     * presenter calls back.
     */
    ManageHomePresenter manageHomePresenter;
    //用户信息
    UserInfoVO uivo;
    SharedPreferencesUtil sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore, the fragment manager re-attaches the old body fragment by itself.
        // Without re-reading it here, currentFragment would stay null and the next switch would
        // leave the old fragment in place beside the new one.
        if (savedInstanceState != null) {
            //内存重启后防止fragment数据丢失错乱
            currentFragment = getSupportFragmentManager().findFragmentByTag(HomeCommodityMmanageFragment_.class.getName());
            // Tags are tried in a fixed order and the first hit wins. The list covers every class
            // this activity passes to switchFragment.
            if (currentFragment == null) {
                currentFragment = getSupportFragmentManager().findFragmentByTag(OrderManageFragment_.class.getName());
            }
            if (currentFragment == null) {
                currentFragment = getSupportFragmentManager().findFragmentByTag(SupplierManageFragment_.class.getName());
            }
            if (currentFragment == null) {
                currentFragment = getSupportFragmentManager().findFragmentByTag(AgentManageFragment_.class.getName());
            }
            if (currentFragment == null) {
                currentFragment = getSupportFragmentManager().findFragmentByTag(SubMicroManageFragment_.class.getName());
            }
        }
    }

    @AfterViews
    @Override
    protected void init() {
        sp = new SharedPreferencesUtil(this);
        // selectInfo is sent before the user check below, so the request goes out even when the
        // page then finishes.
        manageHomePresenter = new ManageHomePresenter(this,handler,this);
        SendVO vo = new SendVO();
        DataVO data = new DataVO();
        data.setUpdateType("1");
        vo.setData(data);
        manageHomePresenter.selectInfo(vo);

        Gson gson = new Gson();
        // The user record is stored as JSON under "user_info". A missing record or an empty user
        // code ends the page here, because initInfo dereferences uivo without further checks.
        uivo = gson.fromJson(sp.getAttribute("user_info"), UserInfoVO.class);
        if(uivo == null || "".equals(uivo.getUserCode())){
            finish();
            return;
        }
        // The global ImageLoader gets a three-thread pool and an unlimited disk cache in the
        // FileUtils directory, with files named by an MD5 of the URL. This must happen before
        // initInfo displays the avatar.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3).threadPriority(1000)
                .diskCache(new UnlimitedDiskCache(new File(FileUtils.getMicreImage())))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .build();
        ImageLoader.getInstance().init(config);
        // Nothing is shown while loading, and an empty URI or a failed load falls back to the
        // head_url drawable. RGB_565 uses two bytes per pixel instead of the four of ARGB_8888.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(null)
                .showImageForEmptyUri(R.drawable.head_url)
                .showImageOnFail(R.drawable.head_url)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(2000)) // 图片圆角
                .build();
        initInfo();
        // selectType picks the opening section. "1" shows the commodity fragment, "2" orders, "3"
        // suppliers, and "4" agents, which also reveals subordinateRelationshipRL. A missing or
        // other value sets no title and leaves the body empty until a radio button is checked.
        String type = getIntent().getStringExtra("selectType");
        if(type != null){
            if("1".equals(type)){
                titleTV.setText("店铺宝贝");
                switchFragment(new HomeCommodityMmanageFragment_(), R.id.fragment_body);
            }else if("2".equals(type)){
                titleTV.setText("订单管理");
                switchFragment(new OrderManageFragment_(),R.id.fragment_body);
            }else if("3".equals(type)){
                titleTV.setText("供货商管理");
                switchFragment(new SupplierManageFragment_(),R.id.fragment_body);
            }else if("4".equals(type)){
                //代理商管理
                subordinateRelationshipRL.setVisibility(View.VISIBLE);
                titleTV.setText("代理商管理");
                switchFragment(new AgentManageFragment_(),R.id.fragment_body);
            }
        }
    }

    /**
     * 初始化信息
     */
    public void initInfo(){
        // The avatar URL starts as the user's own image and is replaced by the stored shop_url
        // when that is non-empty. A stored URL containing "img.example" gets the ImageConstant
        // user-image suffix appended; any other stored URL is used as it is.
        String shop_url = replaceStrNULL(uivo.getUserImage());
        if(!"".equals(replaceStrNULL(sp.getAttribute("shop_url")))){
            shop_url = sp.getAttribute("shop_url");
            if(shop_url.contains("img.example")){
                shop_url += ImageConstant.getInstance(this).getUserImage();
            }
        }
        ImageLoader.getInstance().displayImage(shop_url, headImg, options);

        // The stored shop_name is shown when non-empty; otherwise the user's own name is shown.
        if(!"".equals(replaceStrNULL(sp.getAttribute("shop_name")))){
            microName.setText(sp.getAttribute("shop_name"));
        }else{
            microName.setText(replaceStrNULL(uivo.getUserName()));
        }
        // setOnClickListener replaces any earlier listener, so calling initInfo again does not
        // stack handlers. Request code 11 is not handled in onActivityResult.
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ManagingHomePageActivity.this, MicroShopHomepageActivity_.class);
                intent.putExtra("userCode",sp.getAttribute("user_code"));
                intent.putExtra("type","2");
                intent.putExtra("status","");
                startActivityForResult(intent,11);
            }
        });
    }

    @Click
    void headLeft(){
        finish();
    }


    /**
     * Request code 10 is the one onActivityResult answers by rerunning initInfo, so a successful
     * return refreshes the avatar and name.
     */
    @Click
    void accountLL(){
        //账户管理
        Intent intent = new Intent(this, AccountManageFragment_.class);
        intent.putExtra("microType","2");
        startActivityForResult(intent,10);
    }

    /**
     * Checked-change also fires for the button that loses its check. Acting only on true means
     * each selection switches once. A new fragment instance is built every time, so the previous
     * section's state is not kept.
     */
    @CheckedChange
    void commodity(RadioButton commodity,boolean ischaked){
        if(ischaked){
            switchFragment(new HomeCommodityMmanageFragment_(), R.id.fragment_body);
        }
    }

    @CheckedChange
    void orderManager(RadioButton commodity,boolean ischaked){
        if(ischaked){
            switchFragment(new OrderManageFragment_(),R.id.fragment_body);
        }
    }

    @CheckedChange
    void supplierManager(RadioButton commodity,boolean ischaked){
        if(ischaked){
            switchFragment(new SupplierManageFragment_(),R.id.fragment_body);
        }
    }

    /**
     * The two subordinate tabs set viewLL1 and viewLL2 opposite each other, so only one of the two
     * transparent layouts is visible at a time.
     */
    @CheckedChange
    void supMicroManager(RadioButton commodity,boolean ischaked){
        if(ischaked){
            viewLL1.setVisibility(View.VISIBLE);
            viewLL2.setVisibility(View.INVISIBLE);
            switchFragment(new AgentManageFragment_(),R.id.fragment_body);
        }
    }

    @CheckedChange
    void subMicroManager(RadioButton commodity,boolean ischaked){
        if(ischaked){
            viewLL1.setVisibility(View.INVISIBLE);
            viewLL2.setVisibility(View.VISIBLE);
            switchFragment(new SubMicroManageFragment_(),R.id.fragment_body);
        }
    }

    /**
     * 切换fragment
     *
     * @param to          新的fragment
     * @param containerId 容器id
     */
    protected void switchFragment(Fragment to, int containerId) {
        // A null target is ignored, and the current fragment stays.
        if (to != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            if (currentFragment != null) {
                // Removing before adding keeps a single fragment in the container. The class-name
                // tag is what onCreate searches for after recreation.
                transaction.remove(currentFragment);
            }
            transaction.add(containerId, to, to.getClass().getName());
            currentFragment = to;
            // commit() schedules the change on the main thread instead of applying it at once, but
            // currentFragment already points at the new fragment.
            transaction.commit();
        }
    }

    @Override
    public void selectSucess() {
        // The header is repainted from preferences rather than from a callback argument, using the
        // same "img.example" suffix rule as initInfo. Unlike initInfo, an empty shop_name is shown
        // as it is instead of falling back to the user name.
        String shop_url = sp.getAttribute("shop_url");
        String shop_name = sp.getAttribute("shop_name");
        if (!"".equals(shop_url) && shop_url.contains("img.example")) {
            shop_url += ImageConstant.getInstance(this).getUserImage();
        }
        ImageLoader.getInstance().displayImage(shop_url, headImg, options);
        microName.setText(shop_name);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the account page's request code 10 with RESULT_OK triggers a header refresh.
        if(requestCode == 10 && resultCode == RESULT_OK){
            initInfo();
        }
    }
}
