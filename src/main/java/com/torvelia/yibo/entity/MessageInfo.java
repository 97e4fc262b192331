/*
 * Holds one message item as plain Serializable fields with getters and setters: ids, title,
 * content, timestamps and status as Strings, plus IsViewed as an int. With no declared
 * serialVersionUID, its serialized form is tied to this exact field list.
 */
package com.torvelia.yibo.entity;

import java.io.Serializable;

/**
 * description: 消息的信息bean
 */
public class MessageInfo implements Serializable {

    private String MessageItemId;
    private String Title;
    private String Content;
    /**
     * AddTime and EditTime are kept as text, so sorting or comparing them as dates needs parsing
     * by the caller.
     */
    private String AddTime;
    private String EditTime;
    private String Status;
    private String StoreId;
    private String SystemId;
    /**
     * Primitive int, so a never-set value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int IsViewed;

    public String getMessageItemId() {
        return MessageItemId;
    }

    public void setMessageItemId(String messageItemId) {
        MessageItemId = messageItemId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getEditTime() {
        return EditTime;
    }

    public void setEditTime(String editTime) {
        EditTime = editTime;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getSystemId() {
        return SystemId;
    }

    public void setSystemId(String systemId) {
        SystemId = systemId;
    }

    public int getIsViewed() {
        return IsViewed;
    }

    public void setIsViewed(int isViewed) {
        IsViewed = isViewed;
    }
}
