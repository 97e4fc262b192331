/*
 * Describes one subtitle file with five strings: the file, its size, a language code, a language
 * name and a URL. Each setter stores its argument unchanged and each getter returns it, and every
 * field is null until set.
 */
package com.torvelia.yibo.entity;

public class SubtitleFileArrBean {

    private String SubtitleFile;
    /**
     * The size is text, so comparing two sizes needs parsing; comparing them as strings would
     * order "900" after "1200".
     */
    private String SubtitleFileSize;
    private String LanguageCode;
    private String LanguageName;
    private String SubtitleFileUrl;

    public String getSubtitleFile() {
        return SubtitleFile;
    }

    public void setSubtitleFile(String SubtitleFile) {
        this.SubtitleFile = SubtitleFile;
    }

    public String getSubtitleFileSize() {
        return SubtitleFileSize;
    }

    public void setSubtitleFileSize(String SubtitleFileSize) {
        this.SubtitleFileSize = SubtitleFileSize;
    }

    public String getLanguageCode() {
        return LanguageCode;
    }

    public void setLanguageCode(String LanguageCode) {
        this.LanguageCode = LanguageCode;
    }

    public String getLanguageName() {
        return LanguageName;
    }

    public void setLanguageName(String LanguageName) {
        this.LanguageName = LanguageName;
    }

    public String getSubtitleFileUrl() {
        return SubtitleFileUrl;
    }

    public void setSubtitleFileUrl(String SubtitleFileUrl) {
        this.SubtitleFileUrl = SubtitleFileUrl;
    }
}
