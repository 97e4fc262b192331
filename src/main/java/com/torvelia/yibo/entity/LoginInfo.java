/*
 * Holds the data returned for a logged-in member plus a list of per-store entries, as plain fields
 * with getters and setters and no behavior; it is not Serializable. One accessor pair is named
 * differently from its field: getHeadPicture and setHeadPicture read and write HeadPictureOss, so
 * anything that maps by bean property name sees headPicture while anything that maps by field name
 * sees HeadPictureOss. Values are stored and returned unchanged, with no checks or copies.
 */
package com.torvelia.yibo.entity;

import java.util.List;

public class LoginInfo {

    private String MemberId;
    private String Mobile;
    private String NickName;
    private String RealName;
    private String Email;
    private String Password;
    private String Amount;
    private String StoreId;
    private String StoreKey;
    private String MemberTypeId;
    private String SystemId;
    /**
     * IsFirstLogin is an int, so when it is never set it reads as 0.
     */
    private int IsFirstLogin;
    /**
     * Point is a double, unlike the String Amount; an unset value reads as 0.0.
     */
    private double Point;
    private String HeadPictureOss;
    private String UniqueId;
    /**
     * IsDemo is a String rather than a number, so callers compare it as text.
     */
    private String IsDemo;
    private List<StoreBean> Store;

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getStoreKey() {
        return StoreKey;
    }

    public void setStoreKey(String storeKey) {
        StoreKey = storeKey;
    }

    public String getMemberTypeId() {
        return MemberTypeId;
    }

    public void setMemberTypeId(String memberTypeId) {
        MemberTypeId = memberTypeId;
    }

    public String getSystemId() {
        return SystemId;
    }

    public void setSystemId(String systemId) {
        SystemId = systemId;
    }

    /**
     * Returns the HeadPictureOss field under a shorter name, while the nested StoreBean exposes
     * its own copy as getHeadPictureOss; renaming one side of this pair alone splits the property
     * from its field.
     */
    public String getHeadPicture() {
        return HeadPictureOss;
    }

    public void setHeadPicture(String headPicture) {
        HeadPictureOss = headPicture;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getIsDemo() {
        return IsDemo;
    }

    public void setIsDemo(String isDemo) {
        IsDemo = isDemo;
    }

    public String getUniqueId() {
        return UniqueId;
    }

    public void setUniqueId(String uniqueId) {
        UniqueId = uniqueId;
    }

    public int getIsFirstLogin() {
        return IsFirstLogin;
    }

    public void setIsFirstLogin(int isFirstLogin) {
        IsFirstLogin = isFirstLogin;
    }

    public double getPoint() {
        return Point;
    }

    public void setPoint(double point) {
        Point = point;
    }

    public List<StoreBean> getStore() {
        return Store;
    }

    public void setStore(List<StoreBean> store) {
        Store = store;
    }

    /**
     * Static nested store entry; its StoreId, StoreKey, SystemId and MemberTypeId are separate
     * from the outer fields of the same names, and nothing here keeps them in step.
     */
    public static class StoreBean {

        private String StoreId;
        private String StoreName;
        private String StoreKey;
        private String SystemId;
        private String MemberTypeId;
        private String MemberTypeName;
        private String HeadPictureOss;

        public String getStoreId() {
            return StoreId;
        }

        /**
         * The parameter shares the field's name, so the this qualifier is what makes the value
         * reach the field; without it the parameter would be assigned to itself.
         */
        public void setStoreId(String StoreId) {
            this.StoreId = StoreId;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getStoreKey() {
            return StoreKey;
        }

        public void setStoreKey(String StoreKey) {
            this.StoreKey = StoreKey;
        }

        public String getSystemId() {
            return SystemId;
        }

        public void setSystemId(String SystemId) {
            this.SystemId = SystemId;
        }

        public String getMemberTypeId() {
            return MemberTypeId;
        }

        public void setMemberTypeId(String MemberTypeId) {
            this.MemberTypeId = MemberTypeId;
        }

        public String getMemberTypeName() {
            return MemberTypeName;
        }

        public void setMemberTypeName(String MemberTypeName) {
            this.MemberTypeName = MemberTypeName;
        }

        public String getHeadPictureOss() {
            return HeadPictureOss;
        }

        public void setHeadPictureOss(String HeadPictureOss) {
            this.HeadPictureOss = HeadPictureOss;
        }
    }
}
