/*
 * Plain string holder for one message record. Each field has a getter and a setter except
 * createId, updateId and mark, which can be set but not read back through this class.
 */
package com.teldeto.vigo.db.model;

/**
 * 消息表 t_message 的一行（见 DBHelp、MessageDateModel）
 */
public class MessageModel {

    /**
     * Times are kept as Strings with no format check here. DateUtils.simplifyTime, for one,
     * expects yyyy-MM-dd HH:mm:ss and returns any other text unchanged.
     */
    private String id;
    private String content;
    private String type;
    private String createTime;
    private String createId;
    private String updateTime;
    private String updateId;
    private String mark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
