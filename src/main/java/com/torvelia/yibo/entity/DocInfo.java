/*
 * Carries one courseware's name, intro and page stop time together with a list of page entries,
 * each holding an image URL, an audio URL and commentary text, plus a separate dir string. It is a
 * plain bean with no logic, so every field stays null until set.
 */
package com.torvelia.yibo.entity;

import java.util.List;

public class DocInfo {

    /**
     * dir is the only field whose name starts in lower case, so its field name and bean property
     * name match, unlike the capitalized fields below.
     */
    private String dir;

    private String CoursewareId;
    private String Name;
    private String Intro;
    private String PageStopTime;
    /**
     * The list is returned by reference; its element fields mirror ImageUrl, AudioUrl and
     * Commentary in DocumentInfo, though the two types are unrelated and nothing converts between
     * them.
     */
    private List<ImmListBean> ImmList;

    public String getCoursewareId() {
        return CoursewareId;
    }

    public void setCoursewareId(String CoursewareId) {
        this.CoursewareId = CoursewareId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getIntro() {
        return Intro;
    }

    public void setIntro(String Intro) {
        this.Intro = Intro;
    }

    public String getPageStopTime() {
        return PageStopTime;
    }

    public void setPageStopTime(String PageStopTime) {
        this.PageStopTime = PageStopTime;
    }

    public List<ImmListBean> getImmList() {
        return ImmList;
    }

    public void setImmList(List<ImmListBean> ImmList) {
        this.ImmList = ImmList;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public static class ImmListBean {

        private String ImageUrl;
        private String AudioUrl;
        private String Commentary;

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getAudioUrl() {
            return AudioUrl;
        }

        public void setAudioUrl(String AudioUrl) {
            this.AudioUrl = AudioUrl;
        }

        public String getCommentary() {
            return Commentary;
        }

        public void setCommentary(String Commentary) {
            this.Commentary = Commentary;
        }
    }
}
