/*
 * Binds StarListResponse.ListBean items to item_scene_activity rows with a Glide-loaded cover, a
 * name and a play button. Play-button taps go to mOnClickListener with the row's current layout
 * position and the button view. The row keeps no selected or star state, so nothing else has to be
 * reset when a view is recycled. The listener must be set before a play button is tapped.
 */
package com.jalvivan.sleep.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.response.ResourceResponse;
import com.jalvivan.sleep.response.StarListResponse;
import com.jalvivan.sleep.ui.activity.LoginActivity;
import com.jalvivan.sleep.ui.activity.WebContentActivity;
import com.jalvivan.sleep.utils.CommUtils;
import com.jalvivan.sleep.utils.GlideUtil;
import com.jalvivan.sleep.view.RoundRectImageView;

/**
 * 场景
 */

public class SceneAdapter_Activity extends BaseQuickAdapter<StarListResponse.ListBean,BaseViewHolder> {


    public SceneAdapter_Activity() {
        super(R.layout.item_scene_activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarListResponse.ListBean bean) {
        RoundRectImageView pictureView = helper.getView(R.id.iv_picture);
        TextView nameView = helper.getView(R.id.tv_name);
        ImageView iv_button_scene = helper.getView(R.id.iv_player_start);
        // getLayoutPosition is called inside the click, so the position still matches the row
        // after the list shifts.
        iv_button_scene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onClick(helper.getLayoutPosition(), iv_button_scene);
            }
        });
        //设置图片

        String picture = bean.getCoverImgUrl();
        String name = bean.getName();
        // Glide loads asynchronously and replaces any pending load on this reused view; fitCenter
        // keeps the cover's aspect ratio.
        Glide.with(mContext)
                .load(picture)
                .apply(GlideUtil.getDefaultOptions())
                .fitCenter()
                .into(pictureView);
        // A null or empty name shows a fixed fallback label, so a recycled row never keeps the
        // previous item's name.
        if (name==null||name.isEmpty()) {
            nameView.setText("海洋");
        }else {
            nameView.setText(name);
        }
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        pictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    private void goToWebContentActivity(ResourceResponse.ListBean bean) {
        if (CommUtils.isLogin(mContext)) {
            Intent intent = new Intent(mContext, WebContentActivity.class);
            intent.putExtra("url", bean);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            mContext.startActivity(intent);
        }

    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public OnClickListener mOnClickListener;

    /**
     * The host receives the position and the tapped button, so it can toggle that button itself.
     */
    public interface OnClickListener {
        void onClick(int layoutPosition, ImageView iv_button_scene);
    }
}
