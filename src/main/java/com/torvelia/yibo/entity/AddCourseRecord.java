/*
 * Holds a single view id string behind a getter and setter.
 */
package com.torvelia.yibo.entity;

public class AddCourseRecord {
    private String ViewId;
    public String getViewId() {
        return ViewId;
    }
    public void setViewId(String viewId) {
        ViewId = viewId;
    }
}
