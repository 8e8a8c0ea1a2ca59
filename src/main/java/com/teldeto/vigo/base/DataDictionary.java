/*
 * Static lookups that turn the server's status and type codes into display text, plus price
 * formatting, the 3DES wrapper for values sent to the server, and the WeChat app id. Each lookup
 * compares the code with equals on a constant, so a null or unknown code falls through to that
 * method's default text.
 */
package com.teldeto.vigo.base;

import com.teldeto.vigo.base.util.Des3;

import java.math.BigDecimal;

/**
 * 数据字典：状态码对应的文字、价格显示、加密和微信 APPID
 */
public class DataDictionary {

    /**
     * 微信开放平台的 APPID
     */
    private static final String APP_ID = "wx0000000000000000";

    public static String getAPPID() {
        return APP_ID;
    }

    /**
     * 发给服务器的用户编号等用 3DES 加密；加密失败时原样返回
     */
    public static String encryption(String value) {
        // Delegates to Des3.encode. Any exception is swallowed and the plain value is returned, so
        // callers cannot tell an encrypted result from a failed one.
        try {
            return Des3.encode(value);
        } catch (Exception e) {
            e.printStackTrace();
            return value;
        }
    }

    /**
     * 价格显示为两位小数，不是数字时原样返回
     */
    public static String changePrice(String price) {
        try {
            // Trims, then rounds half-up to two places: "12.345" gives "12.35", "12" gives "12.00"
            // and " 3.1 " gives "3.10". toPlainString avoids exponent forms such as "1E+3".
            return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            // Non-numeric text and null both land here: null throws in trim and comes back as
            // null.
            return price;
        }
    }

    /**
     * 订单状态
     */
    public static String orderStatus(String status) {
        if ("1".equals(status)) {
            return "待付款";
        } else if ("2".equals(status)) {
            return "待发货";
        } else if ("3".equals(status)) {
            return "已发货";
        } else if ("4".equals(status)) {
            return "已签收";
        } else if ("5".equals(status)) {
            return "已完成";
        } else if ("A".equals(status)) {
            return "已取消";
        } else if ("B".equals(status) || "C".equals(status)) {
            // Both B and C show the same closed text.
            return "已关闭";
        }
        // Unknown or null status shows nothing rather than a placeholder.
        return "";
    }

    /**
     * 我的订单页面标题
     */
    public static String orderTitle(String selectType) {
        if ("1".equals(selectType)) {
            return "待付款";
        } else if ("2".equals(selectType)) {
            return "待发货";
        } else if ("3".equals(selectType)) {
            return "待收货";
        } else if ("4".equals(selectType)) {
            return "待评价";
        } else if ("C".equals(selectType)) {
            return "退款/售后";
        }
        // Any other selectType, including null, is the all-orders title.
        return "我的订单";
    }

    /**
     * 退款状态（5 为已撤销申请）
     */
    public static String refundStatus(String status) {
        if ("1".equals(status)) {
            return "退款申请中";
        } else if ("2".equals(status)) {
            return "同意退款";
        } else if ("3".equals(status)) {
            return "退款成功";
        } else if ("4".equals(status)) {
            return "拒绝退款";
        } else if ("5".equals(status)) {
            return "已撤销退款";
        } else if ("6".equals(status)) {
            return "退款关闭";
        }
        // 0 or any other code shows nothing.
        return "";
    }

    /**
     * 退款原因（申请退款时在 refund_type_pop_windows 中所选）
     */
    public static String refundType(String type) {
        if ("1".equals(type)) {
            return "不想要了";
        } else if ("2".equals(type)) {
            return "商品质量问题";
        } else if ("3".equals(type)) {
            return "发错货";
        } else if ("4".equals(type)) {
            return "未按约定时间发货";
        } else if ("5".equals(type)) {
            return "其他";
        }
        return "";
    }

    /**
     * 支付方式
     */
    public static String payMethod(String method) {
        if ("1".equals(method)) {
            return "微信支付";
        } else if ("2".equals(method)) {
            return "余额支付";
        }
        return "";
    }

    /**
     * 调价类型（A 涨价，B 降价）
     */
    public static String priceAdjustment(String type) {
        if ("A".equals(type)) {
            return "涨价";
        } else if ("B".equals(type)) {
            return "降价";
        }
        // Unknown type shows nothing.
        return "";
    }

    /**
     * 调价状态（Y 已生效，C 已取消，其余待生效）
     */
    public static String priceAdjustmentStstus(String status) {
        if ("Y".equals(status)) {
            return "已生效";
        } else if ("C".equals(status)) {
            return "已取消";
        }
        // Everything other than Y or C, including null, counts as pending.
        return "待生效";
    }

    /**
     * 主营类型，未知时返回 ""
     */
    public static String operateType(String type) {
        if ("1".equals(type)) {
            return "微商";
        } else if ("2".equals(type)) {
            return "供货商";
        }
        return "";
    }

    /**
     * 消息小类（1A-1F 订单消息，2A 系统消息）
     */
    public static String messageType(String smallClass) {
        if ("1A".equals(smallClass)) {
            return "新订单";
        } else if ("1B".equals(smallClass)) {
            return "订单已付款";
        } else if ("1C".equals(smallClass)) {
            return "订单已发货";
        } else if ("1D".equals(smallClass)) {
            return "订单已签收";
        } else if ("1E".equals(smallClass)) {
            return "退款申请";
        } else if ("1F".equals(smallClass)) {
            return "退款处理";
        } else if ("2A".equals(smallClass)) {
            return "系统消息";
        }
        // Unknown sub-types still get the generic message label.
        return "消息";
    }
}
