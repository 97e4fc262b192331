// Stand-in for the Aliyun player view's playback speeds (no registry serves it).
package com.aliyun.vodplayerview.view.more;

public enum SpeedValue {
    Half(0.5f), HalfQuartern(0.75f), One(1.0f), OneQuartern(1.25f), OneHalf(1.5f), Twice(2.0f);

    private final float speed;

    SpeedValue(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }
}
