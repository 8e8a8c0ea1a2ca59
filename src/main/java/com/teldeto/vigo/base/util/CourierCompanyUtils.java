/*
 * Holds two lookups of courier companies: a per-code list of the credential fields each company
 * needs, and the parallel name and code arrays that initCourierCompany fills for selection lists.
 * Both arrays stay null until initCourierCompany runs.
 */
package com.teldeto.vigo.base.util;

import java.util.ArrayList;
import java.util.List;

public class CourierCompanyUtils {

    public static String[] companyNameArray;
    public static String[] companyCodeArray;

    /**
     * Returns the matching entry split on commas, the code first and then one field-label pair per
     * credential, so "ZTO" gives two items: "ZTO" and its CustomerName pair. An unknown code gives
     * an empty list, and a null code throws.
     */
    public static List getCourierCompanyFormat(String code) {

        List<String> informations = new ArrayList<String>();
        String[] com = {
                "SF,MonthCode-月结号",
                "HTKY,CustomerName-操作编码,CustomerPwd-ERP秘钥",
                "ZTO,CustomerName-商家ID",
                "STO,CustomerName-客户简称,CustomerPwd-客户密码,SendSite-所属网点",
                "YTO,CustomerName-商家代码,MonthCode-密钥串",
                "YD,CustomerName-客户ID,CustomerPwd-接口联调密码",
                "EMS,MonthCode-月结号",
                "HHTT,CustomerName-客户帐号,CustomerPwd-客户密码,SendSite-网点名称",
                "JD,CustomerName-商家编码"
        };

        for (int i = 0; i < com.length; i++) {
            String[] format = com[i].split(",");
            if (code.equals(format[0])) {
                for (int j = 0; j < format.length; j++) {
                    informations.add(format[j]);
                }
                break;
            }
        }
        return informations;
    }

    public static void initCourierCompany() {
        String[] companyWithCode = "请选择快递-0,顺丰速运-SF,百世快递-HTKY,中通快递-ZTO,申通快递-STO,圆通速递-YTO,韵达速递-YD,EMS-EMS,天天快递-HHTT,京东快递-JD".split(",");
        companyNameArray = new String[companyWithCode.length];
        companyCodeArray = new String[companyWithCode.length];
        // Entry 0 is a prompt with code "0", so real companies start at index 1.
        for (int i = 0; i < companyWithCode.length; i++) {
            companyNameArray[i] = companyWithCode[i].split("-")[0];
            companyCodeArray[i] = companyWithCode[i].split("-")[1];
        }
    }

}
