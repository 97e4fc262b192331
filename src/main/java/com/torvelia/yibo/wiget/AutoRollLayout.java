/*
 * Builds its two children in code: a ViewPager filling the layout and a row of dots pinned
 * bottom-centre, both filled by setItems. A main-looper Handler reposts rollTask every ROLL_DELAY
 * while autoRoll holds. setAutoRoll, touch, attach and detach start or stop it, and setAutoRoll
 * removes any pending post first, so at most one stays queued. Each page change, by swipe or by
 * roll, recolours the dots through showDot.
 */
package com.torvelia.yibo.wiget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.RollItem;
import com.torvelia.yibo.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The home banner: a pager of the items' pictures with a row of dots, rolling to the next item
 * every few seconds while auto roll is on and no finger is on it.
 */
public class AutoRollLayout extends FrameLayout {

    /**
     * The gap in milliseconds between rolls, and also the wait before the first roll after
     * setAutoRoll or after a finger lifts.
     */
    private static final long ROLL_DELAY = 3000;

    private final ViewPager viewPager;
    private final LinearLayout dots;
    private final List<RollItem> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The wanted state, kept apart from whether a post is pending. Touch-up and attach restart
     * rolling from it, so a finger or a detach does not lose it.
     */
    private boolean autoRoll;
    private OnItemClickLitener onItemClickLitener;

    private final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            // With one item or none there is nothing to move to, yet the task still reposts
            // itself, so rolling begins once more items arrive. The modulo wraps around: on the
            // last of 4 items, (3+1)%4 = 0 goes back to the first.
            if (items.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size());
            }
            handler.postDelayed(this, ROLL_DELAY);
        }
    };

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    /**
     * Only the context-plus-attributes constructor exists, which is the one layout inflation
     * calls.
     */
    public AutoRollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // dp scales by screen density, so 8 dp on a density-3 screen is 24 px.
        dotsParams.bottomMargin = dp(8);
        addView(dots, dotsParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    public void setItems(List<RollItem> list) {
        // The items are copied, so later changes to the caller's list do not reach the pager until
        // setItems runs again.
        items.clear();
        items.addAll(list);
        // A new adapter rebuilds every page, so changed pictures show at once.
        viewPager.setAdapter(new RollAdapter());
        dots.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            dots.addView(dot, params);
        }
        // One dot is made per item, and dot 0 is lit to match the new adapter's first page. With
        // no items there are no dots and nothing is lit.
        showDot(0);
    }

    public void setAutoRoll(boolean autoRoll) {
        this.autoRoll = autoRoll;
        // Removing first keeps repeated setAutoRoll(true) calls from queuing a second rollTask,
        // which would make the banner roll twice as often.
        handler.removeCallbacks(rollTask);
        if (autoRoll) {
            handler.postDelayed(rollTask, ROLL_DELAY);
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Holds still under a finger and rolls on from where it is let go.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(rollTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Restarts the full ROLL_DELAY rather than the time that was left before the touch,
            // and does nothing if autoRoll is off.
            setAutoRoll(autoRoll);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoRoll(autoRoll);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the handler from rolling a detached view; onAttachedToWindow resumes rolling if
        // autoRoll is still set.
        handler.removeCallbacks(rollTask);
        super.onDetachedFromWindow();
    }

    private void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // A new oval drawable is made for each dot on each call. The selected dot takes
            // colorMain, and every other dot takes the fixed semi-transparent white.
            shape.setColor(i == position ? ContextCompat.getColor(getContext(), R.color.colorMain) : 0xCCFFFFFF);
            dots.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(int value) {
        // The cast truncates, so 6 dp at density 1.5 is 9 px, while 3 dp at 0.75 gives 2.25 and
        // becomes 2.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class RollAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the ImageView itself, because instantiateItem returns the view it
            // adds.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The position is fixed when the page is built, and the click listener below captures
            // that same index.
            RollItem item = items.get(position);
            // An item built from a resource id has no picture path.
            if (item.getPicPath() != null) {
                GlideUtil.displayImage(item.getPicPath(), imageView);
            } else {
                imageView.setImageResource(item.getPicPath1());
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after setItems still takes
                    // effect; while it is null, clicks do nothing.
                    if (onItemClickLitener != null) {
                        onItemClickLitener.onItemClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // ViewPager calls this for pages beyond its offscreen limit. The view is dropped here
            // and built again by instantiateItem when that page is needed.
            container.removeView((View) object);
        }
    }
}
