/*
 * Turns several separate Fragment visibility signals into one flag, mIsSupportVisible, and fires
 * onSupportVisible or onSupportInvisible only when that flag changes. Each signal recomputes
 * visibility through isFragmentVisible, which also requires the parent fragment to be visible.
 * dispatchSupportVisible pushes each change down to resumed child BaseFragments, so nested pages
 * follow their parent.
 */
package com.jalvivan.sleep.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Tells subclasses when they become visible to the user and when they stop being visible:
 * onSupportVisible / onSupportInvisible follow resume and pause, show and hide (onHiddenChanged),
 * ViewPager page changes (setUserVisibleHint) and the visibility of the parent fragment.
 */
public class BaseFragment extends Fragment {

    /**
     * Host activity saved at attach for subclasses to use.
     */
    protected FragmentActivity _mActivity;
    /**
     * Last dispatched state; it starts false, so the first visible dispatch always fires.
     */
    private boolean mIsSupportVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFragmentVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always counts as invisible, whatever the hidden or hint state.
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Before resume only the framework records the change; onResume evaluates the full state
        // itself.
        if (isResumed()) {
            dispatchSupportVisible(!hidden && isFragmentVisible());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchSupportVisible(isVisibleToUser && isFragmentVisible());
        }
    }

    /** Called each time the fragment becomes visible to the user. */
    public void onSupportVisible() {
    }

    /** Called each time the fragment stops being visible to the user. */
    public void onSupportInvisible() {
    }

    public boolean isSupportVisible() {
        return mIsSupportVisible;
    }

    private boolean isFragmentVisible() {
        Fragment parent = getParentFragment();
        boolean parentVisible = parent == null
                || (parent instanceof BaseFragment ? ((BaseFragment) parent).mIsSupportVisible : parent.isVisible());
        return !isHidden() && getUserVisibleHint() && parentVisible;
    }

    private void dispatchSupportVisible(boolean visible) {
        // Repeated signals with the same result do nothing, so the same callback never fires twice
        // in a row.
        if (visible == mIsSupportVisible) {
            return;
        }
        mIsSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        // Children are reached through the child fragment manager, which is used only while the
        // fragment is added.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                // Only resumed children are updated here; the others compute their state in their
                // own onResume.
                if (child instanceof BaseFragment && child.isResumed()) {
                    BaseFragment fragment = (BaseFragment) child;
                    fragment.dispatchSupportVisible(visible && fragment.isFragmentVisible());
                }
            }
        }
    }
}
