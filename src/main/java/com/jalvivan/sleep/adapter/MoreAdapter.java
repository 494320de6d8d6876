/*
 * Adapter over history list items; BaseQuickAdapter inflates the row and calls convert once for
 * every row it binds.
 */
package com.jalvivan.sleep.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.response.HistoryListResponse;
import com.jalvivan.sleep.utils.GlideUtil;

/**
 * Shows each history item's cover and name in the item_more layout.
 */
public class MoreAdapter extends BaseQuickAdapter<HistoryListResponse.ListBean,BaseViewHolder>{
    public MoreAdapter() {
        super(R.layout.item_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryListResponse.ListBean item) {
        ImageView iv_picture = helper.getView(R.id.iv_picture);
        TextView tv_name = helper.getView(R.id.tv_name);
        // Glide loads the cover with the shared default options and fitCenter, so the whole image
        // fits inside iv_picture with its aspect ratio kept.
        Glide.with(mContext).load(item.getCoverImgUrl()).apply(GlideUtil.getDefaultOptions())
                .fitCenter().into(iv_picture);
        tv_name.setText(item.getName());
    }
}
