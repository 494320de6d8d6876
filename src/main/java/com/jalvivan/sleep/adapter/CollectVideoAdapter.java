/*
 * Binds collected video items into item_collect_article rows that show only the name and the
 * cover; no click handling is attached here.
 */
package com.jalvivan.sleep.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.response.StarListResponse;
import com.jalvivan.sleep.utils.GlideUtil;

public class CollectVideoAdapter extends BaseQuickAdapter<StarListResponse.ListBean, BaseViewHolder> {

    public CollectVideoAdapter() {
        super(R.layout.item_collect_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarListResponse.ListBean item) {
        ImageView ivPicture = helper.getView(R.id.iv_picture);
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        // Glide applies the shared default options and fitCenter, which scales the cover to fit
        // inside the view without cropping.
        Glide.with(mContext).load(item.getCoverImgUrl()).apply(GlideUtil.getDefaultOptions())
                .fitCenter().into(ivPicture);
    }
}
