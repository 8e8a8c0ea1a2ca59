/*
 * Sends add, modify and delete requests for a shipping address through one AddressManageModel and
 * reports each outcome to AddressModifyView. All three methods use the same callback shape: the
 * response body is ignored, code "1" calls requestSucess with no data, and any other code goes
 * unchanged to requestFailed. The success callback is the same for all three, so the view cannot
 * tell from it which operation finished and has to track that itself.
 */
package com.teldeto.vigo.presenter.common;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.model.common.bean.RequestResultInterface;
import com.teldeto.vigo.model.common.impl.AddressManageModel;
import com.teldeto.vigo.ui.common.vo.AddressDataVO;
import com.teldeto.vigo.view.common.AddressModifyView;

/**
 * 收获地址编辑presenter
 */
public class AddressModifyPresenter {

    private AddressModifyView addressModifyView;

    private AddressManageModel addressManageModel;

    private Context mContext;

    private android.os.Handler mHandler;

    public AddressModifyPresenter(Context mContext, Handler mHandler, AddressModifyView addressModifyView) {
        this.addressModifyView = addressModifyView;
        addressManageModel = new AddressManageModel();
        this.mContext = mContext;
        this.mHandler = mHandler;
    }

    /**
     * 添加收获地址
     *
     * @param addressDataVO
     */
    public void addAddress(AddressDataVO addressDataVO) {
        // returnStr is never read, so nothing from the server's response reaches the view beyond
        // the code.
        addressManageModel.addAddress(mContext, mHandler, addressDataVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnStr) {
                if ("1".equals(code)) {
                    addressModifyView.requestSucess();
                } else if ("-100".equals(code)) {
                    addressModifyView.requestFailed("-100");
                } else {
                    addressModifyView.requestFailed(code);
                }
            }
        });
    }

    /**
     * 修改收货地址
     *
     * @param addressDataVO
     */
    public void modiftAddress(AddressDataVO addressDataVO) {
        // Handled the same way as addAddress: "1" means success, and "-100" or any other code is
        // forwarded to requestFailed as it is.
        addressManageModel.modifyAddress(mContext, mHandler, addressDataVO, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnStr) {
                if ("1".equals(code)) {
                    addressModifyView.requestSucess();
                } else if ("-100".equals(code)) {
                    addressModifyView.requestFailed("-100");
                } else {
                    addressModifyView.requestFailed(code);
                }
            }
        });
    }

    /**
     * 删除收货地址
     *
     * @param addressId
     */
    public void deleteAddress(String addressId) {
        // Only the id string is sent, not a full AddressDataVO. The result still comes back
        // through the same requestSucess and requestFailed calls used for add and modify.
        addressManageModel.deleteAddress(mContext, mHandler, addressId, new RequestResultInterface() {
            @Override
            public void requestResult(String code, String returnStr) {
                if ("1".equals(code)) {
                    addressModifyView.requestSucess();
                } else if ("-100".equals(code)) {
                    addressModifyView.requestFailed("-100");
                } else {
                    addressModifyView.requestFailed(code);
                }
            }
        });
    }
}
