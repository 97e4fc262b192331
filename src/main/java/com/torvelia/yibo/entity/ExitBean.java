/*
 * Extends JsonBase with two string values, MainStoreId and StoreKey, exposed through plain
 * accessors that store and return them unchanged.
 */
package com.torvelia.yibo.entity;

public class ExitBean extends JsonBase {

    private String MainStoreId;
    private String StoreKey;

    public String getMainStoreId() {
        return MainStoreId;
    }

    public void setMainStoreId(String mainStoreId) {
        MainStoreId = mainStoreId;
    }

    public String getStoreKey() {
        return StoreKey;
    }

    public void setStoreKey(String storeKey) {
        StoreKey = storeKey;
    }
}
