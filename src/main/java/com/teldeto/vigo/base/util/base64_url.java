/*
 * Converts bytes to and from Base64 text in which '+', '/' and '=' are replaced by '*', '-' and
 * '_'.
 */
package com.teldeto.vigo.base.util;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.DecoderException;

public class base64_url {

	/**
	 * 内容 编码
	 * @param content
	 * @return
	 */
	public static byte[]  base64EncodeUrl(byte[] content){
		// Example: bytes FB FF encode to "+/8=" and are returned as "*-8_".
		byte[] bs = Base64.encode(content);
		for (int i = 0; i < bs.length; i++) {
			switch (bs[i]) {
			case '+':
				bs[i] = (byte) '*';
				break;
			case '/':
				bs[i] = (byte) '-';
				break;
			case '=':
				bs[i] = (byte) '_';
				break;
			default:
				break;
			}
		}
		return bs;
	}

	/**
	 * 内容 解码
	 * @param content
	 * @return
	 * @throws DecoderException
	 */
	public static byte[] base64DecodeUrl(byte[] content) throws DecoderException{
		// Works on a copy, so the caller's array keeps its mapped form. Base64.decode throws
		// DecoderException if the restored text is not valid Base64.
		byte[] bs = content.clone();
		for (int i = 0; i < bs.length; i++) {
			switch (bs[i]) {
			case '*':
				bs[i] = (byte) '+';
				break;
			case '-':
				bs[i] = (byte) '/';
				break;
			case '_':
				bs[i] = (byte) '=';
				break;
			default:
				break;
			}
		}
		return Base64.decode(bs);
	}
}
