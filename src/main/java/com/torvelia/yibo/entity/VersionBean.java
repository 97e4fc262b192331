package com.torvelia.yibo.entity;

/**
 * The store's app version, with what UpgradeDialog shows: its notes and download address.
 */
public class VersionBean {

    private String Version;
    private String Content;
    private String Url;

    public String getVersion() {
        return Version;
    }

    public String getContent() {
        return Content;
    }

    public String getUrl() {
        return Url;
    }
}
