// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which
// no registry serves for the support library. Only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view. Dragging down while the content cannot scroll up (or up while it cannot
 * scroll down) moves the content with the finger; letting go past the trigger distance holds it
 * there and calls the refresh (or load-more) listener until finishRefresh (finishLoadMore).
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private final int mTouchSlop;
    private final float mTrigger;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int mState = IDLE;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = 60 * context.getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == REFRESHING) {
            settle(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == LOADING) {
            settle(0);
        }
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content == null) {
            return false;
        }
        if (mState != PULL_DOWN && mState != PULL_UP) {
            return startDrag(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        float offset = (ev.getY() - mDownY) / 2;
        offset = mState == PULL_DOWN ? Math.max(0, Math.min(offset, 2 * mTrigger))
                : Math.min(0, Math.max(offset, -2 * mTrigger));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only the content moves in this stub and nothing is drawn in the gap it leaves.
                // SmartRefreshLayout, by contrast, shows a refresh header or footer there while
                // pulling.
                content.setTranslationY(offset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(offset) < mTrigger) {
                    settle(0);
                } else if (mState == PULL_DOWN) {
                    settle(mTrigger);
                    mState = REFRESHING;
                    mRefreshListener.onRefresh(this);
                } else {
                    settle(-mTrigger);
                    mState = LOADING;
                    mLoadMoreListener.onLoadMore(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Tracks a gesture until it becomes a pull that the content cannot take; true once it does. */
    private boolean startDrag(MotionEvent ev) {
        View content = getChildAt(0);
        if (content == null || mState == REFRESHING || mState == LOADING) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mState = IDLE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mState == IDLE) {
            float dy = ev.getY() - mDownY;
            if (dy > mTouchSlop && mRefreshListener != null && !canScroll(content, -1)) {
                mState = PULL_DOWN;
            } else if (dy < -mTouchSlop && mLoadMoreListener != null && !canScroll(content, 1)) {
                mState = PULL_UP;
            }
        }
        return mState == PULL_DOWN || mState == PULL_UP;
    }

    /** True when the view or any visible view inside it can still scroll in that direction. */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void settle(float translationY) {
        mState = IDLE;
        View content = getChildAt(0);
        if (content != null) {
            content.animate().translationY(translationY).setDuration(200).start();
        }
    }
}
