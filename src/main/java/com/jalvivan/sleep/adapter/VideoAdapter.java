/*
 * An adapter for StarListResponse.ListBean items laid out with item_video. It holds one
 * mOnClickListener set by the host, whose interface reports a layout position with or without a
 * FrameLayout.
 */
package com.jalvivan.sleep.adapter;

import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.response.StarListResponse;

/**
 * 视频
 */

public class VideoAdapter extends BaseQuickAdapter<StarListResponse.ListBean,BaseViewHolder> {


    public VideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarListResponse.ListBean bean) {
        int adapterPosition = helper.getAdapterPosition();
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Replaced, not added to, by each setOnClickListener call.
     */
    public OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onClick(int layoutPosition, FrameLayout video_item_player);
        void onClick(int layoutPosition);
    }
}
