/*
 * Maps card-number prefixes to a bank-and-card-type label, using a static table filled once at
 * class load.
 */
package com.teldeto.vigo.base.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 由银行卡号前几位（BIN）识别发卡行，结果形如 "银行名·卡种"
 */
public class BankCardUtils {

    private static final Map<String, String> BINS = new HashMap<String, String>();

    static {
        put("中国工商银行·借记卡", "622202", "622208", "621226", "620200", "621558");
        put("中国农业银行·借记卡", "622848", "622845", "622841", "621282", "103");
        put("中国银行·借记卡", "621661", "621663", "601382", "456351", "621785");
        put("中国建设银行·借记卡", "621700", "622700", "436742", "622280", "621284");
        put("交通银行·借记卡", "622260", "622262", "601428", "405512", "621069");
        put("招商银行·借记卡", "622588", "622580", "621286", "410062", "621483");
    }

    private static void put(String name, String... bins) {
        for (String bin : bins) {
            BINS.put(bin, name);
        }
    }

    /**
     * @param bin 卡号前 6 或 8 位
     * @return 发卡行，不认识时返回 ""
     */
    public static String getNameOfBank(String bin) {
        // Tries the longest prefix first and shortens it one character at a time down to 3. For
        // "6222021234" lengths 10 to 7 miss and "622202" matches at 6. Input shorter than 3
        // returns "" with no lookup, and null throws NullPointerException.
        for (int i = bin.length(); i >= 3; i--) {
            String name = BINS.get(bin.substring(0, i));
            if (name != null) {
                return name;
            }
        }
        return "";
    }
}
