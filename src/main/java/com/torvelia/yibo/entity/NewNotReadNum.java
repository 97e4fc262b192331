/*
 * Extends JsonBase with one string field, not_read, which is stored and returned unchanged.
 */
package com.torvelia.yibo.entity;

public class NewNotReadNum extends JsonBase {

    private String not_read;

    public String getNot_read() {
        return not_read;
    }

    public void setNot_read(String not_read) {
        this.not_read = not_read;
    }

}
