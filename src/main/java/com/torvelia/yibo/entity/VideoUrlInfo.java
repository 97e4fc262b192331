/*
 * Carries three media addresses for one item, an M3U8 stream, an MP4 file and an MP3 file, each
 * null until set; being Serializable, it can be written with Java serialization.
 */
package com.torvelia.yibo.entity;

import java.io.Serializable;

public class VideoUrlInfo implements Serializable {
    private String UrlM3u8;
    private String UrlMp4;
    private String UrlMp3;

    public String getUrlM3u8() {
        return UrlM3u8;
    }

    public void setUrlM3u8(String urlM3u8) {
        UrlM3u8 = urlM3u8;
    }

    public String getUrlMp4() {
        return UrlMp4;
    }

    public void setUrlMp4(String urlMp4) {
        UrlMp4 = urlMp4;
    }

    public String getUrlMp3() {
        return UrlMp3;
    }

    public void setUrlMp3(String urlMp3) {
        UrlMp3 = urlMp3;
    }
}
