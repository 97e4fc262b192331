package com.torvelia.yibo.wiget;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The exam pager's transform: a page shrinks and fades as it moves away from the centre.
 */
public class MyPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        // 0 for the centred page, 1 for a page a whole width away or further.
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - offset * (1f - MIN_SCALE);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - offset * (1f - MIN_ALPHA));
    }
}
