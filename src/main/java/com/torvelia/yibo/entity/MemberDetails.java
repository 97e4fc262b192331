/*
 * Holds a member's profile plus a list of stores, each with its own list of member types, as
 * nested plain beans with getters and setters and no behavior. Values are stored and returned
 * unchanged, and lists are kept and handed back by reference, so edits through a returned list
 * change this object. The nested StoreBean is a different class from LoginInfo.StoreBean with
 * other fields, so code that uses both must qualify the name. None of the three classes here
 * implements Serializable.
 */
package com.torvelia.yibo.entity;

import java.util.List;

/**
 * description: 私信的人的信息
 */
public class MemberDetails {

    private String HeadPicture;
    private String MemberId;
    private String IsDemo;
    private String MemberTypeId;
    private String Mobile;
    private String NickName;
    private String SystemId;
    private String Amount;
    private String Status;
    private String AliyunToken;
    private String IntegralRank;
    private String Integral;
    /**
     * IsDemo, IsTeacher, IsStudent and IsParent are Strings while IsFirstLogin and SignInType are
     * ints, so tests on the former compare text and on the latter compare numbers.
     */
    private String IsTeacher;
    private String IsStudent;
    private String IsParent;
    /**
     * Primitive int, so an unset value reads as 0; the same holds for SignInType, where 0 matches
     * neither of its listed modes.
     */
    private int IsFirstLogin;
    /**
     * A single store id on the member; the Store list may hold several stores, and no code here
     * links this id to an entry in it.
     */
    private String StoreId;
    private int SignInType;//签到方式 1领取 2签到
    /**
     * MainPoint is a double on the member, while each store keeps its own Point as a String; the
     * class does not sum or compare them.
     */
    private double MainPoint;
    private List<StoreBean> Store;
    private String LastLoginIp;
    private String LastLoginTime;
    private String GroupPermissions;
    private String RegTime;
    private String ImgUrl;

    public double getMainPoint() {
        return MainPoint;
    }

    public void setMainPoint(double mainPoint) {
        MainPoint = mainPoint;
    }

    public String getAliyunToken() {
        return AliyunToken;
    }

    public void setAliyunToken(String aliyunToken) {
        AliyunToken = aliyunToken;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getGroupPermissions() {
        return GroupPermissions;
    }

    public void setGroupPermissions(String groupPermissions) {
        GroupPermissions = groupPermissions;
    }

    public String getHeadPicture() {
        return HeadPicture;
    }

    public void setHeadPicture(String headPicture) {
        HeadPicture = headPicture;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getIntegral() {
        return Integral;
    }

    public void setIntegral(String integral) {
        Integral = integral;
    }

    public String getIntegralRank() {
        return IntegralRank;
    }

    public void setIntegralRank(String integralRank) {
        IntegralRank = integralRank;
    }

    public String getIsDemo() {
        return IsDemo;
    }

    public void setIsDemo(String isDemo) {
        IsDemo = isDemo;
    }

    public int getIsFirstLogin() {
        return IsFirstLogin;
    }

    public void setIsFirstLogin(int isFirstLogin) {
        IsFirstLogin = isFirstLogin;
    }

    public String getIsParent() {
        return IsParent;
    }

    public void setIsParent(String isParent) {
        IsParent = isParent;
    }

    public String getIsStudent() {
        return IsStudent;
    }

    public void setIsStudent(String isStudent) {
        IsStudent = isStudent;
    }

    public String getIsTeacher() {
        return IsTeacher;
    }

    public void setIsTeacher(String isTeacher) {
        IsTeacher = isTeacher;
    }

    public String getLastLoginIp() {
        return LastLoginIp;
    }

    public void setLastLoginIp(String lastLoginIp) {
        LastLoginIp = lastLoginIp;
    }

    public String getLastLoginTime() {
        return LastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        LastLoginTime = lastLoginTime;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getMemberTypeId() {
        return MemberTypeId;
    }

    public void setMemberTypeId(String memberTypeId) {
        MemberTypeId = memberTypeId;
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

    public String getRegTime() {
        return RegTime;
    }

    public void setRegTime(String regTime) {
        RegTime = regTime;
    }

    public int getSignInType() {
        return SignInType;
    }

    public void setSignInType(int signInType) {
        SignInType = signInType;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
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

    public List<StoreBean> getStore() {
        return Store;
    }

    public void setStore(List<StoreBean> store) {
        Store = store;
    }

    /**
     * Its Point is a String, so any numeric use needs parsing and null handling by the caller.
     */
    public static class StoreBean {

        private String StoreId;
        private String StoreName;
        private String SystemId;
        private String LogoUrl;
        private String Point;
        private String StoreKey;
        /**
         * Primitive int with 0 as the unset value; nothing here limits how many stores in a list
         * carry a nonzero IsMain.
         */
        private int IsMain;
        /**
         * Null until set; the outer MemberTypeId is a separate single value, not derived from this
         * list.
         */
        private List<MemberTypesBean> MemberTypes;

        public int getIsMain() {
            return IsMain;
        }

        public void setIsMain(int isMain) {
            IsMain = isMain;
        }

        public String getLogoUrl() {
            return LogoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            LogoUrl = logoUrl;
        }

        public String getPoint() {
            return Point;
        }

        public void setPoint(String point) {
            Point = point;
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

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String storeName) {
            StoreName = storeName;
        }

        public String getSystemId() {
            return SystemId;
        }

        public void setSystemId(String systemId) {
            SystemId = systemId;
        }

        public List<MemberTypesBean> getMemberTypes() {
            return MemberTypes;
        }

        public void setMemberTypes(List<MemberTypesBean> memberTypes) {
            MemberTypes = memberTypes;
        }

        /**
         * Wraps one MemberTypeId string so that a store can list several types.
         */
        public static class MemberTypesBean {

            private String MemberTypeId;

            public String getMemberTypeId() {
                return MemberTypeId;
            }

            public void setMemberTypeId(String memberTypeId) {
                MemberTypeId = memberTypeId;
            }
        }
    }
}
