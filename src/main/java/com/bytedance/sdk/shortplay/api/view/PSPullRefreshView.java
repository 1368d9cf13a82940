package com.bytedance.sdk.shortplay.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps the episode pager: a drag down at the top asks for earlier episodes, a drag up at the bottom
 * for later ones, each only while enabled. finishRefresh ends the request.
 */
public class PSPullRefreshView extends FrameLayout {

    public interface PullRefreshListener {
        void onPullRefresh();

        void onPullLoadMore();
    }

    public boolean pullRefreshEnable;
    public boolean pullLoadMoreEnable;
    private PullRefreshListener listener;
    private boolean refreshing;
    private float downY;
    private final int touchSlop;

    public PSPullRefreshView(Context context) {
        this(context, null);
    }

    public PSPullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setPullRefreshListener(PullRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadMoreEnable(boolean enable) {
        pullLoadMoreEnable = enable;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    /** The innermost scrolling child decides whether the list is at its top or bottom. */
    private boolean canChildScroll(int direction) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0
                && !child.canScrollVertically(direction)) {
            child = ((ViewGroup) child).getChildAt(0);
        }
        return child != null && child.canScrollVertically(direction);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && !refreshing && listener != null) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && pullRefreshEnable && !canChildScroll(-1)) {
                refreshing = true;
                listener.onPullRefresh();
            } else if (dy < -touchSlop && pullLoadMoreEnable && !canChildScroll(1)) {
                refreshing = true;
                listener.onPullLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
