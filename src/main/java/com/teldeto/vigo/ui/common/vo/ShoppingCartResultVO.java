/*
 * Top-level cart result wrapping the list of ShoppingCartDataVO groups; the list starts empty, not
 * null, and is package-private like the commodity list in ShoppingCartDataVO.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @Description: 购物车返回的结果模型
 * 
 */
public class ShoppingCartResultVO implements Serializable {

	List<ShoppingCartDataVO> shoppingCart = new ArrayList<ShoppingCartDataVO>();

	public List<ShoppingCartDataVO> getShoppingCart() {
		return shoppingCart;
	}

	public void setShoppingCart(List<ShoppingCartDataVO> shoppingCart) {
		this.shoppingCart = shoppingCart;
	}

}
