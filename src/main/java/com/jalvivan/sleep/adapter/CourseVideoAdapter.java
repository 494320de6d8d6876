/*
 * Fills each item_home row with a ResourceResponse item's cover and name, with no click handling
 * attached.
 */
package com.jalvivan.sleep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.response.ResourceResponse;
import com.jalvivan.sleep.utils.GlideUtil;

public class CourseVideoAdapter extends BaseQuickAdapter<ResourceResponse.ListBean, BaseViewHolder> {
    public CourseVideoAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResponse.ListBean item) {
        View view = helper.itemView;
        ImageView ivPicture = helper.getView(R.id.iv_picture);
        TextView tvName = helper.getView(R.id.tv_name);
        String coverImgUrl = item.getCoverImgUrl();
        String name = item.getName();
        int viewTimes = item.getViewTimes();
        // GlideUtil.loadHeadImage receives the cover URL, the context and the dp_5 dimension
        // converted to pixels, and the request it returns is loaded into ivPicture.
        GlideUtil.loadHeadImage(coverImgUrl, mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5)).into(ivPicture);
        tvName.setText(name);
    }
}
