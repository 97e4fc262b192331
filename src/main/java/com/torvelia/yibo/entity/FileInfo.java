package com.torvelia.yibo.entity;

/**
 * A downloaded (or downloading) courseware file. FileManager keeps the finished ones through
 * SPUtils/gson under "downLoadList", so the fields stay plain. type 1 is a video (url and videoId
 * hold its video id), type 2 an audio (url and videoId hold its address; FileManager replaces url
 * with the local path when the download ends).
 */
public class FileInfo {

    private String storeId;
    private int appTpl;
    private int type;
    private String url;
    private String image;
    private String title;
    private String info;
    private String duration;
    private String videoId;
    private String curriculumId;
    private String chapterId;
    private CourseDetail.ChaptersBean.SectionsBean section;
    private PlayAuthInfo playAuthInfo;
    private int chaptersNum0;
    private int chaptersNum1;
    /**
     * The video id the download listeners match on; set by FileManager after preparing.
     */
    private String name;
    /**
     * Marks entries whose file is kept (FileManager.clearFile) or chosen for deletion.
     */
    private boolean selected;

    public FileInfo(String storeId, int appTpl, int type, String url, String image, String title, String info, String duration,
                    String videoId, String curriculumId, String chapterId, CourseDetail.ChaptersBean.SectionsBean section,
                    PlayAuthInfo playAuthInfo, int chaptersNum0, int chaptersNum1) {
        this.storeId = storeId;
        this.appTpl = appTpl;
        this.type = type;
        this.url = url;
        this.image = image;
        this.title = title;
        this.info = info;
        this.duration = duration;
        this.videoId = videoId;
        this.curriculumId = curriculumId;
        this.chapterId = chapterId;
        this.section = section;
        this.playAuthInfo = playAuthInfo;
        this.chaptersNum0 = chaptersNum0;
        this.chaptersNum1 = chaptersNum1;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getAppTpl() {
        return appTpl;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public String getDuration() {
        return duration;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getCurriculumId() {
        return curriculumId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public CourseDetail.ChaptersBean.SectionsBean getSection() {
        return section;
    }

    public PlayAuthInfo getPlayAuthInfo() {
        return playAuthInfo;
    }

    public int getChaptersNum0() {
        return chaptersNum0;
    }

    public int getChaptersNum1() {
        return chaptersNum1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
