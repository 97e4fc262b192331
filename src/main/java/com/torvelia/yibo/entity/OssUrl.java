/*
 * Wraps one string Url with a plain getter and setter.
 */
package com.torvelia.yibo.entity;

public class OssUrl {

    private String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
