/*
 * Read-only message entry with content, creation time, order number and smallClass, all strings
 * set only by reflection or deserialization and null if never set.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

public class MessageListVO implements Serializable {

    private String content;
    private String createTime;
    private String orderNo;
    private String smallClass;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSmallClass() {
        return smallClass;
    }
}
