/*
 * Address list screen. In init the presenter loads the list, and getAddressSucess rebuilds one row
 * per address in addressLL. The add button and each row's edit icon open AddressModifyActivity_
 * with request code 100, and an OK result there reloads the list. When started with type "choose",
 * tapping a row returns that address as the result. Back always finishes with RESULT_OK.
 */
package com.teldeto.vigo.ui.common.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.presenter.common.AddressManagePresenter;
import com.teldeto.vigo.ui.common.vo.AddressDataVO;
import com.teldeto.vigo.ui.common.vo.AddressListVO;
import com.teldeto.vigo.view.common.AddressManageView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_address_manage)
public class AddressManageActivity extends NewBaseActivity implements AddressManageView {
    AddressManagePresenter addressManagePresenter;
    @ViewById
    ImageButton headLeft;
    @ViewById
    Button newAddBtn;
    @ViewById
    LinearLayout addressLL;
    /**
     * Mirror of the rows shown; it is cleared and refilled on every successful load.
     */
    List<AddressDataVO> addressList;
    /**
     * The default is overwritten in init by the "type" extra. If the extra is absent it becomes
     * null, and only "choose" makes rows selectable.
     */
    String type = "manage";// 返回当前的状态. 1. 管理模式--->查看列表且修改地址--- 2. 选择模式--->查看列表,选择某一项跳转到下一环节---或修改地址
    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        addressList = new ArrayList<>();
        addressManagePresenter = new AddressManagePresenter(this,handler,this);
        addressManagePresenter.selectAddressList();
        type = getIntent().getStringExtra("type");
    }

    @Click
    void headLeft(){
        setResult(RESULT_OK);
        finish();
    }
    @Click
    void newAddBtn(){ // 创建新的地址
        // "add" with a null address tells the modify screen there is nothing to edit.
        jumpAddressUpdate("add",null);
    }
    private void jumpAddressUpdate(String type,AddressDataVO addressDataVO){
        Intent intent = new Intent(this, AddressModifyActivity_.class);
        intent.putExtra("type", type);
        intent.putExtra("AddressDataVO", addressDataVO);
        // Request code 100 is the one onActivityResult checks before reloading.
        startActivityForResult(intent,100);
    }
    /**
     * 获取地址列表接口调用成功
     */
    @Override
    public void getAddressSucess(AddressListVO addressListVO) {
        // Clearing happens before the emptiness check, so a null or empty response leaves an empty
        // list on screen.
        addressList.clear();
        addressLL.removeAllViews();
        if(addressListVO == null || addressListVO.getAddress() == null || addressListVO.getAddress().size() <= 0){
            return;
        }
        List<AddressDataVO> newList = addressListVO.getAddress();
        addressList.addAll(newList);
        initAddressInfo();
    }

    /**
     * 获取地址列表接口调用失败
     */
    @Override
    public void requestFailed(String error_code) {
        // "-100" is never shown; any other value is used directly as the toast text.
        if(!"-100".equals(error_code)){
            showShortToast(error_code);
        }
    }
    /**
     * 展示收货地址
     */
    private void initAddressInfo(){
        for(final AddressDataVO adVO : addressList){
            View view = LayoutInflater.from(this).inflate(R.layout.address_list_item, null);
            ImageView modifyImg = (ImageView) view.findViewById(R.id.modifyImg);
            TextView receiverText = (TextView) view.findViewById(R.id.receiver);
            TextView telText = (TextView) view.findViewById(R.id.tel);
            TextView addressText = (TextView) view.findViewById(R.id.address);
            receiverText.setText(replaceStrNULL(adVO.getReceiver()));
            telText.setText(replaceStrNULL(adVO.getTel()));
            // Province, city and area are joined with no separator, then two spaces and the
            // detailed address, each part first passed through replaceStrNULL.
            addressText.setText(replaceStrNULL(adVO.getProvinceName()) + replaceStrNULL(adVO.getCityName())
                + replaceStrNULL(adVO.getAreaName()) + "  " + replaceStrNULL(adVO.getAddress()));
            modifyImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // adVO is final so each row's listener keeps its own address.
                    jumpAddressUpdate("modify",adVO);
                }
            });
            // type is read while rows are built, so a change to type shows only after the next
            // load.
            if("choose".equals(type)){
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the extras matter here; setResult hands the intent back to the
                        // caller whatever class it names.
                        Intent intent = new Intent(AddressManageActivity.this,CommodityDetailActivity_.class);
                        intent.putExtra("AddressDataVO", adVO); // 选中的地址
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
            }
            addressLL.addView(view);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from request 100 reloads; cancelling the modify screen keeps the
        // current rows.
        if(requestCode == 100 && resultCode == RESULT_OK){
            addressManagePresenter.selectAddressList();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also reports RESULT_OK but with no data intent, so a caller can tell "no
        // choice" from a chosen address by the missing "AddressDataVO" extra.
        if(keyCode == event.KEYCODE_BACK){
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
