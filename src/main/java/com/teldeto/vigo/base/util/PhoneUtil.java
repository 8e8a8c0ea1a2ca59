package com.teldeto.vigo.base.util;

/**
 * 电话号码校验
 */
public class PhoneUtil {

    /**
     * 手机号（1 开头 11 位）或座机号（区号 3-4 位，可带 "-"，号码 7-8 位）
     */
    public static boolean checkTelPhoneNo(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}|0\\d{2,3}-?\\d{7,8}");
    }
}
