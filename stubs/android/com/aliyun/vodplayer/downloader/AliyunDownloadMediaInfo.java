// Stand-in for the Aliyun VOD download media info (no registry serves it): one video to download and where it was saved.
package com.aliyun.vodplayer.downloader;

public class AliyunDownloadMediaInfo {

    private final String vid;
    String url;
    String coverUrl;
    // seconds
    int duration;
    String savePath;
    // set by startDownloadMedia, so a second start of the same media does nothing
    boolean started;

    AliyunDownloadMediaInfo(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getDuration() {
        return duration;
    }

    public String getSavePath() {
        return savePath;
    }
}
