package com.aliyun.vodplayer.media;

// Stand-in for the Aliyun VOD player's play-auth source (no registry serves it): the video id whose play info the app's server gives.
public class AliyunPlayAuth {

    private String vid;
    private String playAuth;
    private String quality;
    private String format;
    private String title;
    private int isEncripted;

    public String getVid() {
        return vid;
    }

    public String getTitle() {
        return title;
    }

    public static class AliyunPlayAuthBuilder {
        private final AliyunPlayAuth auth = new AliyunPlayAuth();

        public void setVid(String vid) {
            auth.vid = vid;
        }

        public void setPlayAuth(String playAuth) {
            auth.playAuth = playAuth;
        }

        public void setQuality(String quality) {
            auth.quality = quality;
        }

        public void setFormat(String format) {
            auth.format = format;
        }

        public void setTitle(String title) {
            auth.title = title;
        }

        public void setIsEncripted(int isEncripted) {
            auth.isEncripted = isEncripted;
        }

        public AliyunPlayAuth build() {
            AliyunPlayAuth built = new AliyunPlayAuth();
            built.vid = auth.vid;
            built.playAuth = auth.playAuth;
            built.quality = auth.quality;
            built.format = auth.format;
            built.title = auth.title;
            built.isEncripted = auth.isEncripted;
            return built;
        }
    }
}
