/*
 * Holds one interaction record and its list of replies, as plain fields with getters and setters
 * and no behavior. Unlike several sibling entities it does not implement Serializable, so neither
 * it nor ReplyBean can go through Java serialization as is. Counters are int and read as 0 when
 * never set, while every other value is a String that stays null until assigned; nothing is parsed
 * or checked on the way in or out.
 */
package com.torvelia.yibo.entity;

import java.util.List;

/**
 * description: 章节互动信息
 */
public class InteractionInfoBean {

    private String Id;
    private String MemberId;
    private String OutId;
    /**
     * Pid is kept as an opaque string; this class does not link it to any other entry's Id or
     * resolve it.
     */
    private String Pid;
    private String OutName;
    private String Content;
    private String Type;
    private String Status;
    private String SystemId;
    private String StoreId;
    private String AddTime;
    /**
     * StudyNum, ChaptersNum0, ChaptersNum1 and PraiseNum are primitive int, so a missing value
     * reads as 0 and cannot be told apart from a real zero.
     */
    private int StudyNum;
    private String ImgUrlCdn;
    private int ChaptersNum0;
    private int ChaptersNum1;
    private int PraiseNum;
    private String MemberImgUrl;
    private String MemberName;
    /**
     * State and Status are two separate string fields; the class does not relate them, so each
     * must be set on its own.
     */
    private String State;
    private String CurriculumId;
    /**
     * Null until set; the getter hands back the stored list, not a copy, so changes made through
     * it affect this object.
     */
    private List<ReplyBean> Reply;

    public String getCurriculumId() {
        return CurriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        CurriculumId = curriculumId;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getMemberImgUrl() {
        return MemberImgUrl;
    }

    public void setMemberImgUrl(String memberImgUrl) {
        MemberImgUrl = memberImgUrl;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public int getPraiseNum() {
        return PraiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        PraiseNum = praiseNum;
    }

    public int getChaptersNum0() {
        return ChaptersNum0;
    }

    public void setChaptersNum0(int chaptersNum0) {
        ChaptersNum0 = chaptersNum0;
    }

    public int getChaptersNum1() {
        return ChaptersNum1;
    }

    public void setChaptersNum1(int chaptersNum1) {
        ChaptersNum1 = chaptersNum1;
    }

    public String getImgUrlCdn() {
        return ImgUrlCdn;
    }

    public void setImgUrlCdn(String imgUrlCdn) {
        ImgUrlCdn = imgUrlCdn;
    }

    public int getStudyNum() {
        return StudyNum;
    }

    public void setStudyNum(int studyNum) {
        StudyNum = studyNum;
    }

    public String getOutName() {
        return OutName;
    }

    public void setOutName(String outName) {
        OutName = outName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getOutId() {
        return OutId;
    }

    public void setOutId(String outId) {
        OutId = outId;
    }

    public String getPid() {
        return Pid;
    }

    public void setPid(String pid) {
        Pid = pid;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getSystemId() {
        return SystemId;
    }

    public void setSystemId(String systemId) {
        SystemId = systemId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public List<ReplyBean> getReply() {
        return Reply;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setReply(List<ReplyBean> reply) {
        Reply = reply;
    }

    /**
     * Static nested, so replies can be built without an outer instance; it repeats many outer
     * field names, but no code copies values between a reply and its parent.
     */
    public static class ReplyBean {

        private String Id;
        private String MemberId;
        private String OutId;
        private String Pid;
        private String Content;
        private String Type;
        private String Status;
        private String SystemId;
        private String StoreId;
        /**
         * Every reply field is a String, including AddTime, so any date handling or sorting by
         * time is left to the caller.
         */
        private String AddTime;
        private String MemberName;
        /**
         * Name and MemberName are separate fields; neither getter falls back to the other when one
         * is null.
         */
        private String Name;
        private String ImgUrlCdn;

        public String getMemberName() {
            return MemberName;
        }

        public void setMemberName(String memberName) {
            MemberName = memberName;
        }

        /**
         * This ImgUrlCdn is its own value, not tied in code to the outer record's ImgUrlCdn or
         * MemberImgUrl.
         */
        public String getImgUrlCdn() {
            return ImgUrlCdn;
        }

        public void setImgUrlCdn(String imgUrlCdn) {
            ImgUrlCdn = imgUrlCdn;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String memberId) {
            MemberId = memberId;
        }

        public String getOutId() {
            return OutId;
        }

        public void setOutId(String outId) {
            OutId = outId;
        }

        public String getPid() {
            return Pid;
        }

        public void setPid(String pid) {
            Pid = pid;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getSystemId() {
            return SystemId;
        }

        public void setSystemId(String systemId) {
            SystemId = systemId;
        }

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            StoreId = storeId;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }
    }
}
