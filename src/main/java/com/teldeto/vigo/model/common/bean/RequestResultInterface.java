/*
 * Callback through which each model hands back the network result and the cookie.
 */
package com.teldeto.vigo.model.common.bean;

public interface RequestResultInterface {
    /** 请求响应结果 */
	void requestResult(String result, String string);
}
