/*
 * Lets the user edit the receiver details of one order. init checks and encodes the order number
 * from the intent, then asks the presenter for the current buyer info; that info arrives in
 * selectBuyerSuccess and fills the form. The user can paste or type a free-text address and have
 * it resolved into the fields via addressResolutionSucess, or pick an area from a pop-up picker.
 * insureBtn validates the form, getSendVO packs the fields, and updateSuccess or requestFailed
 * ends the flow. The area TextView keeps the region names as its text and the matching codes in
 * its tag, both space-separated.
 */
package com.teldeto.vigo.ui.microbusiness.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldeto.vigo.R;
import com.teldeto.vigo.base.activity.NewBaseActivity;
import com.teldeto.vigo.base.citySelect.CityPickerPopWindos;
import com.teldeto.vigo.base.util.Des3;
import com.teldeto.vigo.presenter.microbusiness.UpdateReceiverInfoPresenter;
import com.teldeto.vigo.ui.common.vo.DataVO;
import com.teldeto.vigo.ui.common.vo.SendVO;
import com.teldeto.vigo.ui.microbusiness.vo.AddressResolutionVO;
import com.teldeto.vigo.ui.microbusiness.vo.BuyerInfoVO;
import com.teldeto.vigo.ui.microbusiness.vo.ReceiverInfoVO;
import com.teldeto.vigo.view.microbusiness.UpdateReceiverInfoView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_update_receiver_info)
public class UpdateReceiverInfoActivity  extends NewBaseActivity implements UpdateReceiverInfoView {

    @ViewById
    EditText receiverName, receiverTel, receiverAddress, receiverRemarks, addressET;
    @ViewById
    TextView area;
    @ViewById
    ImageView chooseAreaImg;
    @ViewById
    ImageButton headLeft;
    @ViewById
    Button insureBtn, analysisBtn, pasteBtn;
    UpdateReceiverInfoPresenter updateReceiverInfoPresenter;
    /**
     * Starts empty. After init it holds the Des3-encoded order number, and getSendVO sends that
     * same encoded value with the update.
     */
    String orderNo = "";
    // Set once the buyer info has loaded; a later failure keeps the screen and what was entered.
    boolean buyerLoaded;

    @Override
    @AfterViews
    protected void init() {
        setStatusBarFullTransparent(R.color.backgroundMain);
        orderNo = getIntent().getStringExtra("orderNo");
        // An order number that replaceStrNULL reduces to empty ends the screen here, before the
        // presenter is created, so no request is ever sent.
        if ("".equals(replaceStrNULL(orderNo))) {
            showShortToast("数据有误,请联系管理员");
            finish();
            return;
        }
        // The presenter gets this activity as its view, so its results come back through the
        // UpdateReceiverInfoView methods below.
        updateReceiverInfoPresenter = new UpdateReceiverInfoPresenter(this, handler, this);
        SendVO sendVO = new SendVO();
        DataVO dataVO = new DataVO();
        try {
            // orderNo is overwritten in place, so every later request from this screen carries the
            // encoded form.
            orderNo = Des3.encode(orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dataVO.setOrderNo(orderNo);
        sendVO.setData(dataVO);
        // The reply is expected in selectBuyerSuccess. A failure reported to requestFailed at this
        // stage closes the screen, because buyerLoaded is still false.
        updateReceiverInfoPresenter.selsctBuyerInfo(sendVO);
    }

    @Click
    void headLeft() {
        finish();
    }

    /**
     * 解析地址信息
     */
    @Click
    void analysisBtn() {
        // Only the free-text box is sent. addressResolutionSucess merges the result into the form,
        // and nothing is submitted.
        if ("".equals(getTextStr(addressET))) {
            showShortToast("请输入需要解析的地址");
            return;
        }
        SendVO sendVO = new SendVO();
        DataVO dataVO = new DataVO();
        dataVO.setAddress(getTextStr(addressET));
        sendVO.setData(dataVO);
        updateReceiverInfoPresenter.addressResolution(sendVO);
    }

    /**
     * 粘贴操作
     */
    @Click
    void pasteBtn() {
        closeInput();
        ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (!cbm.hasPrimaryClip()) {
            return;
        }
        ClipData cd = cbm.getPrimaryClip();
        cbm.getPrimaryClipDescription();
        // Only the first clip item is read. A clip whose first item has no text, such as a URI,
        // leaves the box unchanged.
        CharSequence clipText = cd.getItemAt(0).getText();
        if (null == clipText) {
            return;
        }
        String str0 = clipText.toString();
        // Replaces the whole box rather than appending. The user still has to press analysisBtn to
        // resolve it.
        addressET.setText(str0);
    }

    /**
     * 选择地区
     */
    @Click
    void area() {
        closeInput();
        // The area TextView is passed to the picker, which is shown at the bottom of R.id.body.
        // insureBtn later requires both the text and the tag of area to be non-empty.
        CityPickerPopWindos cityPickerPopWindos = new  CityPickerPopWindos(this,area,2);
        cityPickerPopWindos.showAtLocation((android.view.View) findViewById(R.id.body), Gravity.BOTTOM,0,0);
    }

    @Click
    void chooseAreaImg() {
        closeInput();
        // Same picker as area(), so tapping the label and tapping the icon behave the same way.
        CityPickerPopWindos cityPickerPopWindos = new  CityPickerPopWindos(this,area,2);
        cityPickerPopWindos.showAtLocation((android.view.View) findViewById(R.id.body), Gravity.BOTTOM,0,0);
    }

    @Click
    void insureBtn() {
        // Checks run in screen order and stop at the first failure, so only one toast shows per
        // tap. Remarks are never checked.
        if ("".equals(getTextStr(receiverName))) {
            showShortToast("请输入收货人姓名");
            return;
        }
        if ("".equals(getTextStr(receiverTel))) {
            showShortToast("请输入收货人电话");
            return;
        }
        // A non-empty number must also pass checkTelPhoneNo before the area is looked at.
        if (!checkTelPhoneNo(getTextStr(receiverTel))) {
            showShortToast("请输入正确的手机号码");
            return;
        }
        if ("".equals(getTextStr(area))) {
            showShortToast("请输入收货人所属地区");
            return;
        }
        // A visible area name is not enough. getSendVO reads the province code from the tag, so an
        // empty tag is refused here.
        if ("".equals(area.getTag().toString().trim())) {
            showShortToast("收货人所属地区有误，请重新选择");
            return;
        }
        if ("".equals(getTextStr(receiverAddress))) {
            showShortToast("请输入收货人详细地址");
            return;
        }
        // No form data is passed here. getSendVO, from the same view interface, is where these
        // fields are packed into a request.
        updateReceiverInfoPresenter.updateAddress();
    }

    @Override
    public SendVO getSendVO() {
        // Names come from the area text and codes from its tag, matched by position after
        // splitting on single spaces. For example, text "P C A" with tag "11 1101 110101" gives
        // province P/11, city C/1101 and area A/110101. A tag written as "11  ", with no city or
        // area, splits to just ["11"] because split drops trailing empty strings; areaPart then
        // fills the city and area codes with "".
        SendVO sendVO = new SendVO();
        ReceiverInfoVO receiverInfoVO = new ReceiverInfoVO();
        receiverInfoVO.setOrderNo(orderNo);
        receiverInfoVO.setReceiverName(getTextStr(receiverName));
        receiverInfoVO.setReceiverTel(getTextStr(receiverTel));
        String area_val = getTextStr(area);
        String area_tag = area.getTag().toString().trim();
        String[] areaArr = area_val.split(" ");
        String[] areaTagArr = area_tag.split(" ");
        receiverInfoVO.setProvinceName(areaArr[0]);
        receiverInfoVO.setProvinceCode(areaTagArr[0]);
        receiverInfoVO.setCityName(areaPart(areaArr, 1));
        receiverInfoVO.setCityCode(areaPart(areaTagArr, 1));
        receiverInfoVO.setAreaName(areaPart(areaArr, 2));
        receiverInfoVO.setAreaCode(areaPart(areaTagArr, 2));
        receiverInfoVO.setReceiverAddress(getTextStr(receiverAddress));
        receiverInfoVO.setReceiverRemarks(getTextStr(receiverRemarks));
        sendVO.setData(receiverInfoVO);
        return sendVO;
    }

    /**
     * Returns the i-th part, or "" when the split array is shorter. This keeps a missing city or
     * area level from indexing past the end.
     */
    private String areaPart(String[] arr, int i) {
        return i < arr.length ? arr[i] : "";
    }

    @Override
    public void updateSuccess() {
        showShortToast("修改成功");
        // RESULT_OK tells the caller that the receiver info was changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void requestFailed(String error) {
        // The code "-100" shows no toast. A failure closes the screen only before the buyer info
        // has loaded.
        if (!"-100".equals(error)) {
            showShortToast(error);
        }
        if (!buyerLoaded) {
            finish();
        }
    }

    @Override
    public void addressResolutionSucess(AddressResolutionVO addressResolutionVO) {
        // A field is overwritten only when the resolved value is non-empty. Anything the parser
        // did not find keeps what the user or the buyer lookup already put there.
        if (null == addressResolutionVO) {
            return;
        }
        if (!"".equals(replaceStrNULL(addressResolutionVO.getName()))) {
            receiverName.setText(addressResolutionVO.getName());
        }
        if (!"".equals(replaceStrNULL(addressResolutionVO.getPhones()))) {
            String phone = addressResolutionVO.getPhones();
            // Several numbers arrive comma-separated and are shown space-separated; for example
            // "111,222" becomes "111 222".
            phone = phone.replace(",", " ");
            receiverTel.setText(phone);
        }
        // The area is replaced only when both a province name and a province code are present.
        // City and area may be empty, but the three-slot space layout that getSendVO splits is
        // kept.
        if (!"".equals(replaceStrNULL(addressResolutionVO.getProvinceName())) && !"".equals(replaceStrNULL(addressResolutionVO.getProvinceCode()))) {
            area.setText(addressResolutionVO.getProvinceName() + " " + replaceStrNULL(addressResolutionVO.getCityName()) + " " + replaceStrNULL(addressResolutionVO.getAreaName()));
            area.setTag(addressResolutionVO.getProvinceCode() + " " + replaceStrNULL(addressResolutionVO.getCityCode()) + " " + replaceStrNULL(addressResolutionVO.getAreaCode()));
        }
        if (!"".equals(replaceStrNULL(addressResolutionVO.getDetailedAddress()))) {
            receiverAddress.setText(addressResolutionVO.getDetailedAddress());
        }
        if (!"".equals(replaceStrNULL(addressResolutionVO.getRemarks()))) {
            receiverRemarks.setText(addressResolutionVO.getRemarks());
        }
    }

    @Override
    public void selectBuyerSuccess(BuyerInfoVO buyerInfoVO) {
        // A null reply closes the screen, since there is nothing to edit.
        if (null == buyerInfoVO) {
            finish();
            return;
        }
        // Set before any field is filled, so from here on requestFailed keeps the screen open.
        buyerLoaded = true;
        if (!"".equals(replaceStrNULL(buyerInfoVO.getReceiverName()))) {
            try {
                // Name and phone arrive encoded and pass through Des3.decode. If decoding throws,
                // the field stays as it was.
                receiverName.setText(Des3.decode(buyerInfoVO.getReceiverName()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!"".equals(replaceStrNULL(buyerInfoVO.getReceiverTel()))) {
            try {
                receiverTel.setText(Des3.decode(buyerInfoVO.getReceiverTel()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Same area rule as in addressResolutionSucess. Address and remarks are used as received,
        // without decoding.
        if (!"".equals(replaceStrNULL(buyerInfoVO.getProvinceName())) && !"".equals(replaceStrNULL(buyerInfoVO.getProvinceCode()))) {
            area.setText(buyerInfoVO.getProvinceName() + " " + replaceStrNULL(buyerInfoVO.getCityName()) + " " + replaceStrNULL(buyerInfoVO.getAreaName()));
            area.setTag(buyerInfoVO.getProvinceCode() + " " + replaceStrNULL(buyerInfoVO.getCityCode()) + " " + replaceStrNULL(buyerInfoVO.getAreaCode()));
        }
        if (!"".equals(replaceStrNULL(buyerInfoVO.getReceiverAddress()))) {
            receiverAddress.setText(buyerInfoVO.getReceiverAddress());
        }
        if (!"".equals(replaceStrNULL(buyerInfoVO.getReceiverRemarks()))) {
            receiverRemarks.setText(buyerInfoVO.getReceiverRemarks());
        }
    }

}
