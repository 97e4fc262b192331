/*
 * Carries one advertisement's fields: ids, title, image and link values, sort, status, times,
 * owner and category names, and a curriculum id with an AppTpl value. All of them are strings with
 * plain getters and setters and no checks or conversion. Values such as Sort, Status and AddTime
 * are therefore text, and any parsing falls to the caller.
 */
package com.torvelia.yibo.entity;

import java.io.Serializable;

/**
 * Serializable lets a whole instance be written into an Intent extra or Bundle. Since every field
 * is a String, no other type here must implement the interface.
 */
public class AdvertisementInfo implements Serializable {

    /**
     * Java serialization records these capitalized field names, so renaming one stops previously
     * serialized instances from restoring that value.
     */
    private String AdvertiseId;
    private String CategoryId;
    private String Title;
    private String Img;
    private String Link;
    private String Sort;
    private String Status;
    private String AddTime;
    private String StoreId;
    private String SystemId;
    private String UserId;
    private String UserName;
    private String CategoryName;
    private String ImgUrl;
    private String AddDate;
    private String CurriculumId;
    /**
     * XuexiJiluSubAdapter treats an AppTpl of "2" on study records as opening the listening
     * screen; this class only stores the value.
     */
    private String AppTpl;


    public String getAppTpl() {
        return AppTpl;
    }

    public void setAppTpl(String appTpl) {
        AppTpl = appTpl;
    }

    public String getAdvertiseId() {
        return AdvertiseId;
    }

    public void setAdvertiseId(String advertiseId) {
        AdvertiseId = advertiseId;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String categoryId) {
        CategoryId = categoryId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String img) {
        Img = img;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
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

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String addDate) {
        AddDate = addDate;
    }

    public String getCurriculumId() {
        return CurriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        CurriculumId = curriculumId;
    }
}
