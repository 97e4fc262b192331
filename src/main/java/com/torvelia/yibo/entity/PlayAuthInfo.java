/*
 * Carries a request id, a PlayAuth string and a nested VideoMetaBean with cover URL, status, video
 * id, duration and title. Both classes implement Serializable, so an instance can go through Java
 * serialization as a whole.
 */
package com.torvelia.yibo.entity;

import java.io.Serializable;

/**
 * Default serialization writes every non-transient field, so VideoMeta's class must be
 * Serializable too; otherwise writing a PlayAuthInfo with a non-null VideoMeta throws
 * NotSerializableException.
 */
public class PlayAuthInfo implements Serializable {

    private VideoMetaBean VideoMeta;
    private String RequestId;
    private String PlayAuth;

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public VideoMetaBean getVideoMeta() {
        return VideoMeta;
    }

    public void setVideoMeta(VideoMetaBean VideoMeta) {
        this.VideoMeta = VideoMeta;
    }

    public String getPlayAuth() {
        return PlayAuth;
    }

    public void setPlayAuth(String PlayAuth) {
        this.PlayAuth = PlayAuth;
    }

    public static class VideoMetaBean implements Serializable {

        private String CoverURL;
        private String Status;
        private String VideoId;
        /**
         * A double that reads 0.0 until set; the unit is not fixed by this code.
         */
        private double Duration;
        private String Title;

        public String getCoverURL() {
            return CoverURL;
        }

        public void setCoverURL(String CoverURL) {
            this.CoverURL = CoverURL;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getVideoId() {
            return VideoId;
        }

        public void setVideoId(String VideoId) {
            this.VideoId = VideoId;
        }

        public double getDuration() {
            return Duration;
        }

        public void setDuration(double Duration) {
            this.Duration = Duration;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}
