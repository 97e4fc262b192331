// Stand-in for the Aliyun VOD player interface (no registry serves it): only the listener type the app uses.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    interface OnCompletionListener {
        void onCompletion();
    }
}
