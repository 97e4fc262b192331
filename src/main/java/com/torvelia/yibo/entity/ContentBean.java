/*
 * Holds a content string with its type string. The single constructor requires both values, and
 * setters can change them later.
 */
package com.torvelia.yibo.entity;

import java.io.Serializable;

public class ContentBean implements Serializable {

    private String Type;
    private String Content;

    public ContentBean(String type, String content) {
        Type = type;
        Content = content;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
