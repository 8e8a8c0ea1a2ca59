/*
 * Declares the address operations: list, add, modify and delete. Each takes a Context and Handler
 * for the request task and returns its outcome through RequestResultInterface. AddressManageModel
 * implements it: add and modify take a whole AddressDataVO, while delete takes only an id.
 */
package com.teldeto.vigo.model.common.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.ui.common.vo.AddressDataVO;

public interface AddressManageInterface {
    /**
     * 查看地址列表
     */
    void selsectAddressList(Context context, Handler handler, RequestResultInterface requestResultInterface);

    /*
     * 新增地址
	 */
    void addAddress(Context context, Handler handler, AddressDataVO addressDataVO, RequestResultInterface requestResultInterface);

    /**
     * 修改地址
     */
    void modifyAddress(Context context, Handler handler, AddressDataVO addressDataVO, RequestResultInterface requestResultInterface);

    /**
     * 删除地址
     */
    void deleteAddress(Context context, Handler handler, String addressId, RequestResultInterface requestResultInterface);
}
