/*
 * Plain string holder for one message-tag record, with one field each for system, order,
 * home-order and chat messages, plus a count, a mark and audit fields. createTime, createId,
 * updateTime and updateId have setters only, so they can be filled but not read back through this
 * class. Every other field has both accessors.
 */
package com.teldeto.vigo.db.model;

/**
 * 消息标签表 t_message_tag 的一行（见 DBHelp、MessageRecordModel）
 */
public class MessageTagModel {

    /**
     * Every field stays null until its setter runs.
     */
    private String id;
    private String systemInformation;
    private String orderMessage;
    private String homeOrderMessage;
    /**
     * A count kept as a String, so users of it must parse it; null or non-numeric text is not
     * guarded against here.
     */
    private String homeOrderMessageCount;
    private String createTime;
    private String createId;
    private String updateTime;
    private String updateId;
    private String mark;
    private String chatMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSystemInformation() {
        return systemInformation;
    }

    public void setSystemInformation(String systemInformation) {
        this.systemInformation = systemInformation;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }

    public String getHomeOrderMessage() {
        return homeOrderMessage;
    }

    public void setHomeOrderMessage(String homeOrderMessage) {
        this.homeOrderMessage = homeOrderMessage;
    }

    public String getHomeOrderMessageCount() {
        return homeOrderMessageCount;
    }

    public void setHomeOrderMessageCount(String homeOrderMessageCount) {
        this.homeOrderMessageCount = homeOrderMessageCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }
}
