// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit.modules.message) MessageInfo: one message, its
// content (extra), the time text shown with it and whether this user sent it.
package com.tencent.qcloud.tim.uikit.modules.message;

import java.io.Serializable;

public class MessageInfo implements Serializable {
    private Object extra;
    private String msgTimeStr;
    private boolean self;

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

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }
}
