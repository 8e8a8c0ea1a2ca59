/*
 * Declares the shopping-cart calls: viewing the cart, deleting items and changing quantities.
 * Viewing takes no payload, the other two take a SendVO, and all of them report through
 * RequestResultInterface.
 */
package com.teldeto.vigo.model.common.bean;

import android.content.Context;
import android.os.Handler;

import com.teldeto.vigo.ui.common.vo.SendVO;

public interface ShoppingCarInterface {
    /*
     * 查看购物车
	 */
    void select(Context context, Handler handler, RequestResultInterface requestResultInterface);

    /*
    * 删除商品
	*/
    void deleteCommodity(Context context, Handler handler, SendVO data, RequestResultInterface requestResultInterface);

    /*
    * 修改数量
	*/
    void updataCount(Context context, Handler handler, SendVO data, RequestResultInterface requestResultInterface);
}
