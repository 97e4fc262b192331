// Stand-in for SmartRefreshLayout (no registry serves it): pull down at the top refreshes, pull up at the end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike SmartRefreshLayout, which moves the content with the finger and animates the header or
 * footer into the gap, this stub leaves the content where it is and only shows the header or
 * footer text over its top or bottom edge.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private TextView header;
    private TextView footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop;
    private final float threshold;
    private float downY;
    // 1 while pulling down at the top, -1 while pulling up at the end, 0 otherwise
    private int pull;
    // set while a refresh or load-more runs, until the finish call; blocks a second trigger
    private boolean running;

    private final Runnable hideIndicators = new Runnable() {
        @Override
        public void run() {
            show(header, null);
            show(footer, null);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * SmartRefreshLayout's setRefreshHeader takes any RefreshHeader and returns the layout for
     * chaining; this stub takes only a ClassicsHeader and returns nothing.
     */
    public void setRefreshHeader(ClassicsHeader header) {
        this.header = header;
        addIndicator(header, Gravity.TOP);
    }

    public void setRefreshFooter(ClassicsFooter footer) {
        this.footer = footer;
        addIndicator(footer, Gravity.BOTTOM);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    public void finishRefresh(boolean success) {
        finish(header, success ? "刷新完成" : "刷新失败");
    }

    public void finishLoadMore() {
        finishLoadMore(true);
    }

    public void finishLoadMore(boolean success) {
        finish(footer, success ? "加载完成" : "加载失败");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull == 0) {
            startPull(ev.getY() - downY);
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    startPull(dy);
                } else if (pull > 0) {
                    show(header, dy >= threshold ? "释放立即刷新" : "下拉刷新");
                } else {
                    show(footer, -dy >= threshold ? "释放立即加载" : "上拉加载更多");
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pull > 0 && dy >= threshold) {
                    running = true;
                    show(header, "正在刷新...");
                    refreshListener.onRefresh(this);
                } else if (pull < 0 && -dy >= threshold) {
                    running = true;
                    show(footer, "正在加载...");
                    loadMoreListener.onLoadMore(this);
                } else if (pull != 0) {
                    hideIndicators.run();
                }
                pull = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (pull != 0) {
                    hideIndicators.run();
                }
                pull = 0;
                break;
        }
        return true;
    }

    private void startPull(float dy) {
        // the one content child comes first; header and footer are added after it
        View content = getChildAt(0);
        if (running || content == null || Math.abs(dy) <= touchSlop) {
            return;
        }
        if (dy > 0 && refreshListener != null && !content.canScrollVertically(-1)) {
            pull = 1;
            removeCallbacks(hideIndicators);
            show(header, "下拉刷新");
        } else if (dy < 0 && loadMoreListener != null && !content.canScrollVertically(1)) {
            pull = -1;
            removeCallbacks(hideIndicators);
            show(footer, "上拉加载更多");
        }
    }

    private void finish(TextView indicator, String text) {
        running = false;
        if (indicator != null && indicator.getVisibility() == VISIBLE) {
            indicator.setText(text);
            postDelayed(hideIndicators, 500);
        }
    }

    private void addIndicator(TextView indicator, int gravity) {
        indicator.setVisibility(GONE);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    /** Shows the indicator with the text, or hides it when the text is null. */
    private void show(TextView indicator, String text) {
        if (indicator == null) {
            return;
        }
        if (text != null) {
            indicator.setText(text);
        }
        indicator.setVisibility(text == null ? GONE : VISIBLE);
    }
}
