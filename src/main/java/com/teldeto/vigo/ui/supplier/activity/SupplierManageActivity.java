/*
 * Runs a supplier management screen that shows one of four management fragments in fragment_body
 * under a header with the shop image and name. onCreate finds the fragment already on screen after
 * recreation, and init (run after views are bound) loads the stored user, sets up image loading,
 * fills the header and picks the first fragment from the "selectType" extra. The radio handlers
 * and intoCommodityDynamic all go through switchFragment, which tags each fragment by class name;
 * onCreate looks fragments up by those same tags. The header is refreshed from shared preferences
 * by selectSucess, and by initInfo after the account screen returns RESULT_OK.
 */
package com.teldeto.vigo.ui.supplier.activity;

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
import com.teldeto.vigo.ui.microbusiness.activity.SupplierShopHomepageActivity_;
import com.teldeto.vigo.ui.microbusiness.fragment.AccountManageFragment_;
import com.teldeto.vigo.ui.supplier.fragment.CommodityDynamicFragment_;
import com.teldeto.vigo.ui.supplier.fragment.SupplierCommodityManageFragment_;
import com.teldeto.vigo.ui.supplier.fragment.SupplierMicroManageFragment_;
import com.teldeto.vigo.ui.supplier.fragment.SupplierOrderManageFragment_;
import com.teldeto.vigo.view.microbusiness.ManageHomeView;

import java.io.File;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 供应商>>代理商管理界面
 */
@EActivity(R.layout.activity_supplier_manage)
public class SupplierManageActivity extends NewBaseActivity implements
		ManageHomeView {

	/** 切换Fragment */
	private Fragment currentFragment;
	/** 微店管理model */
	ManageHomePresenter manageHomePresenter;
	/** 缓存数据 */
	SharedPreferencesUtil sp;
	/** 用户数据实体类 */
	UserInfoVO uivo;
	/** 图片加载属性 */
	DisplayImageOptions options;
	/**
	 * These views are bound by matching their names to layout ids, so they are usable from init
	 * onward but not inside onCreate.
	 */
	@ViewById
	TextView microName, titleTV;
	@ViewById
	ImageView headImg;
	@ViewById
	LinearLayout fragment_body, closeLL, accountLL;
	@ViewById
	RadioButton orderManager, dynamicManager;
	@ViewById
	ImageButton headLeft;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This only runs when the activity is recreated, where the fragment manager restores the
		// fragments itself. The tags are checked in a fixed order to recover the one on screen;
		// otherwise currentFragment stays null and the next switch adds on top of the restored
		// fragment instead of replacing it.
		if (savedInstanceState != null) {
			/** 找回fragment，恢复现场 */
			currentFragment = getSupportFragmentManager().findFragmentByTag(
					SupplierOrderManageFragment_.class.getName());

			if (currentFragment == null) {
				currentFragment = getSupportFragmentManager().findFragmentByTag(
						SupplierMicroManageFragment_.class.getName());
			}

			if (currentFragment == null) {
				currentFragment = getSupportFragmentManager().findFragmentByTag(
						SupplierCommodityManageFragment_.class.getName());
			}

			if (currentFragment == null) {
				currentFragment = getSupportFragmentManager().findFragmentByTag(
						CommodityDynamicFragment_.class.getName());
			}
		}
	}

	@Override
	@AfterViews
	protected void init() {
		sp = new SharedPreferencesUtil(this);
		// This activity is passed as the view, so presenter callbacks such as selectSucess arrive
		// here; the request sent next carries updateType "1".
		manageHomePresenter = new ManageHomePresenter(this, handler, this);
		SendVO sendvo = new SendVO();
		DataVO dataVO = new DataVO();
		dataVO.setUpdateType("1");
		sendvo.setData(dataVO);
		manageHomePresenter.selectInfo(sendvo);
		// Gson returns null when the stored string is null or empty, which leads to the finish
		// branch below.
		uivo = new Gson().fromJson(sp.getAttribute("user_info"),
				UserInfoVO.class);

		// A parsed user is required, and the code is only compared with the empty string, so a
		// null user code still passes.
		if (uivo != null && !"".equals(uivo.getUserCode())) {
			// 创建默认的ImageLoader配置参数
			ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
					this)
					.threadPoolSize(3)
					// 线程池内加载的数量
					.threadPriority(1000)
					.diskCache(
							new UnlimitedDiskCache(new File(FileUtils
									.getMicreImage())))
					.diskCacheFileNameGenerator(new Md5FileNameGenerator())
					.build();
			// 初始化ImageLoader
			ImageLoader.getInstance().init(configuration);
			// The options must exist before initInfo, because displayImage reads them; a null or
			// bad URI shows head_url.
			options = new DisplayImageOptions.Builder()

					// 设置图片在下载期间显示的图片
					.showImageOnLoading(null)
					// 设置图片Uri为空或是错误的时候显示的图片
					.showImageForEmptyUri(R.drawable.head_url)
					// 设置图片加载/解码过程中错误时候显示的图片
					.showImageOnFail(R.drawable.head_url)
					// 设置下载的图片是否缓存在内存中
					.cacheInMemory(true)
					// 设置下载的图片是否缓存在SD卡中
					.cacheOnDisk(true)
					// 是否考虑图片的EXIF参数（旋转、翻转）
					.considerExifParams(true)
					// 设置图片的解码类型
					.bitmapConfig(Bitmap.Config.RGB_565)
					.displayer(new RoundedBitmapDisplayer(2000))// 是否设置为圆角，弧度为多少
					.build();
			// 初始化
			initInfo();

			// Values "1" to "4" select order, commodity, dynamic and agent management in that
			// order; a missing or other value shows no fragment and leaves the layout's title.
			String selectType = getIntent().getStringExtra("selectType");
			if (selectType != null) {
				if ("1".equals(selectType)) {
					titleTV.setText("订单管理");
					switchFragment(new SupplierOrderManageFragment_(),
							R.id.fragment_body);
				} else if ("2".equals(selectType)) {
					titleTV.setText("商品管理");
					switchFragment(new SupplierCommodityManageFragment_(),
							R.id.fragment_body);
				} else if ("3".equals(selectType)) {
					titleTV.setText("商品动态");
					switchFragment(new CommodityDynamicFragment_(),
							R.id.fragment_body);
				} else if ("4".equals(selectType)) {
					titleTV.setText("代理商管理");
					switchFragment(new SupplierMicroManageFragment_(),
							R.id.fragment_body);
				}
			}

		} else {
			// With no usable stored user, the screen closes at once.
			this.finish();
		}
	}

	/** 头部点击返回 */
	@Click
	void headLeft() {
		finish();
	}

	/** 设置个人信息 */
	public void initInfo() {
		// 设置微店头像（用户自定义的微店头像>用户头像）
		// 获取头像
		String microImage = replaceStrNULL(uivo.getUserImage());
		// A stored shop_url takes precedence over the user image, so a user with shop_url set sees
		// the shop picture. A URL containing "img.example" gets the ImageConstant user image
		// suffix appended.
		if (!"".equals(replaceStrNULL(sp.getAttribute("shop_url")))) {
			microImage = sp.getAttribute("shop_url");

			if (microImage.contains("img.example")) {
				microImage = microImage
						+ ImageConstant.getInstance(this).getUserImage();

			}
		}
		ImageLoader.getInstance().displayImage(microImage, headImg, options);
		// 设置微店名字
		if (!"".equals(replaceStrNULL(sp.getAttribute("shop_name")))) {
			microName.setText(sp.getAttribute("shop_name"));
		} else {
			// With no shop_name stored, the header shows the user name followed by "的微店".
			microName.setText(replaceStrNULL(uivo.getUserName()) + "的微店");
		}

		headImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SupplierManageActivity.this,
						SupplierShopHomepageActivity_.class);
				intent.putExtra("userCode", sp.getAttribute("user_code"));
				intent.putExtra("type", "2");
				intent.putExtra("status", "");
				// Request code 11 is not handled in onActivityResult, so coming back from the shop
				// homepage changes nothing here.
				SupplierManageActivity.this.startActivityForResult(intent, 11);

			}
		});
	}

	@Click
	void accountLL() {
		Intent intent = new Intent(this, AccountManageFragment_.class);
		intent.putExtra("microType", "3");
		// Request code 10 makes onActivityResult reload the header through initInfo when the
		// result is RESULT_OK.
		startActivityForResult(intent, 10);
	}

	/** 订单管理 */
	@CheckedChange
	void orderManager(RadioButton radio, boolean checked) {
		// CheckedChange fires for both checking and unchecking, and only the newly checked button
		// swaps fragments, so each selection change switches exactly once.
		if (checked) {
			switchFragment(new SupplierOrderManageFragment_(),
					R.id.fragment_body);
		}
	}

	/** 代理商管理 */
	@CheckedChange
	void microManager(RadioButton radio, boolean checked) {
		if (checked) {
			switchFragment(new SupplierMicroManageFragment_(),
					R.id.fragment_body);
		}
	}

	/** 商品管理 */
	@CheckedChange
	void commodityManager(RadioButton radio, boolean checked) {
		if (checked) {
			switchFragment(new SupplierCommodityManageFragment_(),
					R.id.fragment_body);
		}
	}

	/** 商品动态 */
	@CheckedChange
	void dynamicManager(RadioButton radio, boolean checked) {
		if (checked) {
			switchFragment(new CommodityDynamicFragment_(),
					R.id.fragment_body);
		}
	}

	/** 切换fragment */
	protected void switchFragment(Fragment newFragment, int content) {
		// A null fragment is ignored. Each call receives a new instance, so the replaced
		// fragment's state is dropped instead of reused.
		if (newFragment != null) {
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			if (currentFragment != null) {
				/** 移除 */
				ft.remove(currentFragment);
			}
			/** 添加 */
			ft.add(content, newFragment, newFragment.getClass().getName());
			currentFragment = newFragment;
			/** 提交修改 */
			ft.commit();
		}
	}

	@Override
	public void selectSucess() {
		// Unlike initInfo, this reads only the preferences and has no fallback to the user image
		// or user name.
		String shop_url = sp.getAttribute("shop_url");
		String shop_name = sp.getAttribute("shop_name");

		if (!"".equals(shop_url)) {
			if (shop_url.contains("img.example")) {
				shop_url = shop_url
						+ ImageConstant.getInstance(this).getUserImage();
			}
		}
		ImageLoader.getInstance().displayImage(shop_url, headImg, options);
		microName.setText(shop_name);
	}

	public void removeFragment() {
		if (currentFragment != null) {
			/** 移除Fragment */
			FragmentTransaction ft = getSupportFragmentManager()
					.beginTransaction();
			ft.remove(currentFragment);
			// This runs from onDestroy, which can come after the state is saved, so the commit
			// must allow state loss.
			ft.commitAllowingStateLoss();
		}
	}

	@Override
	protected void onDestroy() {
		removeFragment();
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only the account screen's request code is handled.
		if (requestCode == 10) {
			if (resultCode == RESULT_OK) {
				initInfo();
			}
		}
	}

	public void intoCommodityDynamic() {
		// Checking the button fires dynamicManager's checked-change handler, which performs the
		// switch; if the button is already checked, no event fires and nothing changes.
		dynamicManager.setChecked(true);
	}
}
