// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.message) MessageInfo: one message, its
// content (extra) and the time text shown with it.
package com.tencent.qcloud.tim.uikit.modules.message;

import java.io.Serializable;

public class MessageInfo implements Serializable {
    private Object extra;
    private String msgTimeStr;

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getMsgTimeStr() {
        return msgTimeStr;
    }

    public void setMsgTimeStr(String msgTimeStr) {
        this.msgTimeStr = msgTimeStr;
    }
}
