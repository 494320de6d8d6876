/*
 * Renders collected articles in the item_article layout: a rounded cover through GlideUtil, the
 * name as title, a description line and a view count. A tap on the row opens WebContentActivity
 * with that item.
 */
package com.jalvivan.sleep.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.response.StarListResponse;
import com.jalvivan.sleep.ui.activity.WebContentActivity;
import com.jalvivan.sleep.utils.GlideUtil;
import com.jalvivan.sleep.view.RoundRectImageView;

public class CollectArticleAdapter extends BaseQuickAdapter<StarListResponse.ListBean, BaseViewHolder> {


    public CollectArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StarListResponse.ListBean item) {
        View itemView = helper.itemView;
        RoundRectImageView iv_picture = helper.getView(R.id.iv_picture);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tvStarNum = helper.getView(R.id.tv_star_num);
        String coverImgUrl = item.getCoverImgUrl();
        String name = item.getName();
        int starTimes = item.getStarTimes();
        String stDesc = item.getStDesc();
        // The third argument is the dp_5 dimension in pixels, read from resources on every bind.
        GlideUtil.loadHeadImage(coverImgUrl,mContext,mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5)).into(iv_picture);
        // With starTimes 3 the label reads "3人观看".
        tvStarNum.setText(starTimes+"人观看");
        tv_name.setText(stDesc);
        tv_title.setText(name);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mContext, WebContentActivity.class);
                // The item itself is the extra under "url"; putExtra accepts it only because
                // ListBean is Serializable or Parcelable.
                mIntent.putExtra("url", item);
                mContext.startActivity(mIntent);
            }
        });
    }
}
