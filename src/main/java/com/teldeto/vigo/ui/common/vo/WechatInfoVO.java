/*
 * Read-only profile fields headimgUrl, nickname, openId, sex and unionId as strings, with setters
 * only for nickname and openId so those two can be replaced after the object is filled by
 * reflection or deserialization; the other three stay as received.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

public class WechatInfoVO implements Serializable {

    private String headimgUrl;
    private String nickname;
    private String openId;
    private String sex;
    private String unionId;

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getSex() {
        return sex;
    }

    public String getUnionId() {
        return unionId;
    }
}
