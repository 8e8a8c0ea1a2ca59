/*
 * Holds a response code and message for serialization; getMessage substitutes fixed fallback text
 * only when the message was set to null and the code is "0" or "-1".
 */
package com.teldeto.vigo.base.vo;

import java.io.Serializable;

/**
 * 公用返回
 */
public class NewResultVO implements Serializable {
	// 服务器响应返回码信息
	private String code = "";

	// 返回信息
	private String message = "";

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Any other code, null included, returns the stored message unchanged, which may itself be
	 * null.
	 */
	public String getMessage() {
		if (this.code != null) {
			if (this.code.equals("0")) {
				if (this.message == null) {
					return "获取数据失败,请重试!";
				}
				return message;
			} else if (this.code.equals("-1")) {
				if (this.message == null) {
					return "服务器异常,请重试!";
				}
				return message;
			} else {
				return message;
			}

		} else {
			return message;
		}
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
