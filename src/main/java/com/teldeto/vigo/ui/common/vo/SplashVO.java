/*
 * Read-only version record for the startup screen: version code, name, download URL and update
 * notes, filled by reflection or deserialization.
 */
package com.teldeto.vigo.ui.common.vo;

import java.io.Serializable;

/**
 * 版本信息(启动页)
 */
public class SplashVO implements Serializable {

    /**
     * versionCode is text, so comparing it as a string orders "10" before "9"; a numeric check
     * must parse it first.
     */
    private String versionCode;// 版本号
    private String versionName;// 版本名称
    private String downloadUrl;// 下载地址
    private String content;// 更新内容

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getContent() {
        return content;
    }
}
