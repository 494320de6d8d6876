/*
 * Binds StarListResponse.ListBean items to item_video_mine rows, with each item's cover loaded by
 * Glide and its name as text. It also holds one mOnClickListener set by the host, whose interface
 * takes a layout position with or without a FrameLayout.
 */
package com.jalvivan.sleep.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.response.StarListResponse;
import com.jalvivan.sleep.utils.GlideUtil;

/**
 * 视频
 */

public class VideoAdapter_Mine extends BaseQuickAdapter<StarListResponse.ListBean,BaseViewHolder> {


    public VideoAdapter_Mine() {
        super(R.layout.item_video_mine);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarListResponse.ListBean bean) {
        int adapterPosition = helper.getAdapterPosition();
        ImageView iv_picture = helper.getView(R.id.iv_picture);
        TextView tv_name = helper.getView(R.id.tv_name);
        //设置图片
        String picture = bean.getCoverImgUrl();
        String name = bean.getName();
        // into() replaces any earlier request on the reused view, so covers from earlier rows do
        // not reappear; fitCenter keeps the aspect ratio.
        Glide.with(mContext)
                .load(picture)
                .apply(GlideUtil.getDefaultOptions())
                .fitCenter()
                .into(iv_picture);
        tv_name.setText(name);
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
