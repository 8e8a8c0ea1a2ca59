/*
 * Adds, edits or deletes one delivery address through AddressModifyPresenter, using the intent's
 * "type" extra to choose between a blank add form and an edit form filled from the AddressDataVO
 * extra. The area view carries the region two ways: province, city and district names as its text,
 * and their codes as its tag, each joined by single spaces, so getData can split both back by
 * position. Save checks the fields in order and then builds a fresh AddressDataVO for the
 * presenter. The presenter reports back through requestSucess, which closes the screen with
 * RESULT_OK, or requestFailed, which shows the message.
 */
package com.teldeto.vigo.ui.common.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.citySelect.CityPickerPopWindos;
import com.teldeto.vigo.presenter.common.AddressModifyPresenter;
import com.teldeto.vigo.ui.common.vo.AddressDataVO;
import com.teldeto.vigo.view.common.AddressModifyView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 描述：地址修改
 */
@EActivity(R.layout.activity_address_update)
public class AddressModifyActivity extends NewBaseActivity implements AddressModifyView {

    /**
     * These view fields are set by AddressModifyActivity_.onViewChanged from layout ids with the
     * same names, so they stay null until the layout has been set.
     */
    @ViewById
    ImageButton headLeft;
    @ViewById
    TextView titleTV, deleteV, area;
    @ViewById
    EditText receiver, tel, address;
    @ViewById
    Button saveBtn;
    @ViewById
    CheckBox isDefault;
    @ViewById
    ImageView chooseAreaImg;

    //参数
    String type = "";

    /**
     * The address passed in by the caller; in edit mode it fills the form and supplies the id for
     * modify and delete.
     */
    AddressDataVO adVO;

    /**
     * Built with this activity as its view, so its results arrive in requestSucess and
     * requestFailed.
     */
    AddressModifyPresenter addressModifyPresenter;

    /**
     * Runs from AddressModifyActivity_.onViewChanged once every view field is bound, so the views
     * can be used directly here.
     */
    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);

        addressModifyPresenter = new AddressModifyPresenter(this, handler, this);

        //传入参数
        type = getIntent().getStringExtra("type");
        adVO = (AddressDataVO) getIntent().getExtras().getSerializable("AddressDataVO");

        // Any type other than "add", including a missing extra, takes the edit branch.
        if ("add".equals(type)) { //新建
            titleTV.setText("新建收货地址");
            deleteV.setVisibility(View.GONE);
        } else { //编辑
            titleTV.setText("编辑收货地址");
            deleteV.setVisibility(View.VISIBLE);
            initAddressInfo();
        }
    }

    private void initAddressInfo() {
        receiver.setText(replaceStrNULL(adVO.getReceiver()));
        tel.setText(replaceStrNULL(adVO.getTel()));

        // Names and codes are built in the same order so index i of one matches index i of the
        // other, e.g. "P C D" with tag "11 1101 110101".
        String areaName = replaceStrNULL(adVO.getProvinceName()) + " " + replaceStrNULL(adVO.getCityName()) + " " + replaceStrNULL(adVO.getAreaName());
        String areaCode = replaceStrNULL(adVO.getProvinceCode()) + " " + replaceStrNULL(adVO.getCityCode()) + " " + replaceStrNULL(adVO.getAreaCode());
        area.setText(areaName);
        area.setTag(areaCode);
        address.setText(replaceStrNULL(adVO.getAddress()));

        // Only "1" ticks the box; null, which replaceStrNULL converts first, or any other value
        // leaves it unticked.
        if ("1".equals(replaceStrNULL(adVO.getDefaultTag()))) {
            isDefault.setChecked(true);
        } else {
            isDefault.setChecked(false);
        }
    }

    @Click
    void headLeft() {
        finish();
    }

    @Click
    void area() {
        closeInput();
        // The picker is given the area view and opens at the bottom of the body view; tapping the
        // arrow image opens the same picker.
        CityPickerPopWindos cityPickerPopWindos = new CityPickerPopWindos(this, area, 2);
        cityPickerPopWindos.showAtLocation((View) findViewById(R.id.body), Gravity.BOTTOM, 0, 0);
    }

    @Click
    void chooseAreaImg() {
        closeInput();
        CityPickerPopWindos cityPickerPopWindos = new CityPickerPopWindos(this, area, 2);
        cityPickerPopWindos.showAtLocation((View) findViewById(R.id.body), Gravity.BOTTOM, 0, 0);
    }

    @Click
    void deleteV() {
        // Deletion uses the id of the address passed in, not anything typed into the form.
        addressModifyPresenter.deleteAddress(replaceStrNULL(adVO.getId()));
    }

    @Click
    void saveBtn() {
        // Checks run top to bottom, and the first failure shows its toast and returns before
        // anything reaches the presenter.
        if ("".equals(getTextStr(receiver))) {
            showShortToast("请输入收货人");
            return;
        }

        if ("".equals(getTextStr(tel))) {
            showShortToast("请输入手机号码");
            return;
        }

        if (!checkTelPhoneNo(getTextStr(tel))) {
            showShortToast("请输入正确的手机号码");
            return;
        }

        if ("".equals(getTextStr(area))) {
            showShortToast("请选择所在区域");
            return;
        }

        if ("".equals(getTextStr(address))) {
            showShortToast("请输入详细地址");
            return;
        }

        // Uses the same rule as init: only "add" creates, every other value modifies.
        if ("add".equals(type)) {
            addressModifyPresenter.addAddress(getData());
        } else {
            addressModifyPresenter.modiftAddress(getData());
        }
    }

    @Override
    public void requestSucess() {
        // Lets a caller that started this screen for a result know the change went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void requestFailed(String msg) {
        // A message equal to "-100" is not shown; any other failure text appears as a toast.
        if (!"-100".equals(msg)) {
            showShortToast(msg);
        }
    }

    /**
     * Builds a fresh object from the form instead of changing adVO.
     */
    public AddressDataVO getData() {
        AddressDataVO dataVO = new AddressDataVO();
        // The id is copied only when the passed address has a non-empty one, so add requests go
        // out without an id.
        if (adVO != null && !"".equals(replaceStrNULL(adVO.getId()))) {
            dataVO.setId(adVO.getId());
        }
        dataVO.setReceiver(getTextStr(receiver));
        dataVO.setTel(getTextStr(tel));

        // The text and the tag are split on single spaces, so "P C D" gives three parts.
        String[] areaName = getTextStr(area).split(" ");
        String[] areaCode = area.getTag().toString().trim().split(" ");

        // Each level is set only if that many name parts exist, e.g. two parts set province and
        // city and leave district unset.
        if (areaName.length > 0) {
            dataVO.setProvinceName(areaName[0]);
            dataVO.setProvinceCode(areaCode[0]);
        }
        if (areaName.length > 1) {
            dataVO.setCityName(areaName[1]);
            dataVO.setCityCode(areaCode[1]);
        }
        if (areaName.length > 2) {
            dataVO.setAreaName(areaName[2]);
            dataVO.setAreaCode(areaCode[2]);
        }

        dataVO.setAddress(getTextStr(address));

        // Writes "1" or "0", the same values initAddressInfo reads.
        if (isDefault.isChecked()) {
            dataVO.setDefaultTag("1");
        } else {
            dataVO.setDefaultTag("0");
        }
        return dataVO;
    }

    private void onDestory() {
        super.onDestroy();
        closeInput();
    }
}
