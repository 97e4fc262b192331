// Stand-in for the Aliyun player view's "more" panel values (no registry serves it): what the panel shows as chosen.
package com.aliyun.vodplayerview.view.more;

import com.torvelia.yibo.entity.SubtitleFileArrBean;

import java.util.List;

public class AliyunShowMoreValue {

    private SpeedValue speed;
    private int volume;
    private int screenBrightness;
    private List<SubtitleFileArrBean> subtitleFileArr;
    private int position;
    private int playMode;

    public SpeedValue getSpeed() {
        return speed;
    }

    public void setSpeed(SpeedValue speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getScreenBrightness() {
        return screenBrightness;
    }

    public void setScreenBrightness(int screenBrightness) {
        this.screenBrightness = screenBrightness;
    }

    public List<SubtitleFileArrBean> getSubtitleFileArr() {
        return subtitleFileArr;
    }

    public void setSubtitleFileArr(List<SubtitleFileArrBean> subtitleFileArr) {
        this.subtitleFileArr = subtitleFileArr;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }
}
