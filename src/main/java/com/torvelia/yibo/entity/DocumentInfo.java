/*
 * Holds one page entry of a courseware: its own id, the parent CoursewareId, image and audio URLs
 * with their sizes, commentary, ordering fields and scope ids. It is a serializable bean with
 * plain accessors and no logic, so its only state is its fields, each null, or 0 for No, until
 * set.
 */
package com.torvelia.yibo.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it, and previously serialized instances then fail to read
 * back with InvalidClassException.
 */
public class DocumentInfo implements Serializable {

    private String CoursewareImmId;
    private String CoursewareId;
    private String ImageUrl;
    private String ImageSize;
    private String Commentary;
    private String AudioUrl;
    private String AudioSize;
    private String VideoId;
    private String AddTime;
    private String EditTime;
    /**
     * Sort is a String while No is an int: ordering entries by Sort as text puts "10" before "9",
     * whereas No compares numerically and defaults to 0 when never set.
     */
    private String Sort;
    private String StoreId;
    private String SystemId;
    private int No;
    /**
     * ImgUrl and AudioOssUrl are independent of ImageUrl and AudioUrl; nothing here derives one
     * from the other, so each pair must be set separately.
     */
    private String ImgUrl;
    private String AudioOssUrl;


    public String getCoursewareImmId() {
        return CoursewareImmId;
    }

    public void setCoursewareImmId(String CoursewareImmId) {
        this.CoursewareImmId = CoursewareImmId;
    }

    public String getCoursewareId() {
        return CoursewareId;
    }

    public void setCoursewareId(String CoursewareId) {
        this.CoursewareId = CoursewareId;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getImageSize() {
        return ImageSize;
    }

    public void setImageSize(String ImageSize) {
        this.ImageSize = ImageSize;
    }

    public String getCommentary() {
        return Commentary;
    }

    public void setCommentary(String Commentary) {
        this.Commentary = Commentary;
    }

    public String getAudioUrl() {
        return AudioUrl;
    }

    public void setAudioUrl(String AudioUrl) {
        this.AudioUrl = AudioUrl;
    }

    public String getAudioSize() {
        return AudioSize;
    }

    public void setAudioSize(String AudioSize) {
        this.AudioSize = AudioSize;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String VideoId) {
        this.VideoId = VideoId;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getEditTime() {
        return EditTime;
    }

    public void setEditTime(String EditTime) {
        this.EditTime = EditTime;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String Sort) {
        this.Sort = Sort;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getSystemId() {
        return SystemId;
    }

    public void setSystemId(String SystemId) {
        this.SystemId = SystemId;
    }

    public int getNo() {
        return No;
    }

    public void setNo(int No) {
        this.No = No;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getAudioOssUrl() {
        return AudioOssUrl;
    }

    public void setAudioOssUrl(String AudioOssUrl) {
        this.AudioOssUrl = AudioOssUrl;
    }
}
