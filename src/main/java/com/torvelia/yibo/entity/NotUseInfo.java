/*
 * Wraps a single string Id with a plain getter and setter.
 */
package com.torvelia.yibo.entity;

public class NotUseInfo {

    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

}
