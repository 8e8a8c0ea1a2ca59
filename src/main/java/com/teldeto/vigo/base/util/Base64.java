/*
 * Wraps android.util.Base64: encode returns one unbroken line (NO_WRAP), and decode uses the
 * DEFAULT flags.
 */
package com.teldeto.vigo.base.util;

/**
 * 标准 Base64（Des3 用它把密文转成字符串）
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
