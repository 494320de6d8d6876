/*
 * Wraps the title bar views, which are looked up once in the constructor. The activity's content
 * view must therefore be set before an instance is made, and all setters act on those cached
 * views.
 */
package com.jalvivan.sleep.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvivan.sleep.R;

/**
 * Drives the title bar of res/layout/layout_title_bar.xml included in the activity's layout
 * (ids iv_title_left, tv_title_left, tv_title_middle, iv_title_right, tv_title_right).
 */
public class TitleBarUtils {

    private final ImageView mLeftImage;
    private final TextView mLeftText;
    private final TextView mMiddleText;
    private final ImageView mRightImage;
    private final TextView mRightText;

    public TitleBarUtils(Activity activity) {
        // findViewById returns null when the layout lacks an id. The setter for that view then
        // throws NullPointerException.
        mLeftImage = activity.findViewById(R.id.iv_title_left);
        mLeftText = activity.findViewById(R.id.tv_title_left);
        mMiddleText = activity.findViewById(R.id.tv_title_middle);
        mRightImage = activity.findViewById(R.id.iv_title_right);
        mRightText = activity.findViewById(R.id.tv_title_right);
    }

    public void setLeftImageRes(int resId) {
        mLeftImage.setImageResource(resId);
        // The image becomes visible here, whatever visibility the layout gave it.
        mLeftImage.setVisibility(View.VISIBLE);
    }

    public void setLeftImageListener(View.OnClickListener listener) {
        mLeftImage.setOnClickListener(listener);
    }

    public void setLeftText(String text) {
        mLeftText.setText(text);
    }

    public void setMiddleTitleText(String text) {
        mMiddleText.setText(text);
    }

    public void setRightImageRes(int resId) {
        mRightImage.setImageResource(resId);
        mRightImage.setVisibility(View.VISIBLE);
    }

    /**
     * Callers set the right-hand text and its listener themselves through this view.
     */
    public TextView getRight_textview() {
        return mRightText;
    }
}
