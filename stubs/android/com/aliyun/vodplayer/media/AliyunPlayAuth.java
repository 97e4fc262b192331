// Stand-in for the Aliyun VOD player's play-auth source (no registry serves it): a video id and the play auth the app's server gave for it.
package com.aliyun.vodplayer.media;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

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

    /**
     * The play info the play auth carries (base64 JSON: PlayUrl, CoverURL, Duration), as the VOD
     * service would answer it.
     */
    public JSONObject getPlayInfo() throws JSONException {
        return new JSONObject(new String(Base64.decode(playAuth, Base64.DEFAULT)));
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
