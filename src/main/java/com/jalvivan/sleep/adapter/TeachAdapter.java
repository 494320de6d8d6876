/*
 * Binds ResourceResponse.ListBean tutorial items to item_teach rows, showing each one's cover
 * image and name. No click handling is attached.
 */
package com.jalvivan.sleep.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.response.ResourceResponse;
import com.jalvivan.sleep.utils.GlideUtil;
import com.jalvivan.sleep.view.RoundRectImageView;

/**
 * 教程
 */

public class TeachAdapter extends BaseQuickAdapter<ResourceResponse.ListBean,BaseViewHolder> {


    public TeachAdapter() {
        super(R.layout.item_teach);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResponse.ListBean bean) {
        String coverImgUrl = bean.getCoverImgUrl();
        String name = bean.getName();
        RoundRectImageView pictureView = helper.getView(R.id.iv_picture);
        TextView nameView = helper.getView(R.id.tv_name);

        // Glide loads asynchronously and cancels any earlier load on this recycled view; fitCenter
        // fits the cover inside it without cropping.
        Glide.with(mContext)
                .load(coverImgUrl)
                .apply(GlideUtil.getDefaultOptions())
                .fitCenter()
                .into(pictureView);
        nameView.setText(name);
    }
}
