/*
 * Delivers a ShoppingCartResultVO on success or a message on failure.
 */
package com.teldeto.vigo.view.common;

import com.teldeto.vigo.ui.common.vo.ShoppingCartResultVO;

/**
 * 购物车 view
 */

public interface ShoppingCartView {

    void selectSucess(ShoppingCartResultVO shoppingCartResultVO);

    void requestFailed(String msg);

}
