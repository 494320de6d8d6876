/*
 * Binds each ResourceResponse.ListBean scene to an item_scene row: a Glide-loaded cover, the name,
 * a play button and a star icon. Both icons show their state through setSelected. Play and star
 * taps go to the one mOnClickListener with the row's current layout position. A star tap from a
 * user who is not logged in opens LoginActivity instead. The listener must be set before a play
 * button is tapped.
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
import com.jalvivan.sleep.ui.activity.LoginActivity;
import com.jalvivan.sleep.ui.activity.WebContentActivity;
import com.jalvivan.sleep.utils.CommUtils;
import com.jalvivan.sleep.utils.GlideUtil;
import com.jalvivan.sleep.view.RoundRectImageView;

/**
 * 场景
 */

public class SceneAdapter extends BaseQuickAdapter<ResourceResponse.ListBean,BaseViewHolder> {


    public SceneAdapter() {
        super(R.layout.item_scene);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceResponse.ListBean bean) {
        RoundRectImageView pictureView = helper.getView(R.id.iv_picture);
        TextView nameView = helper.getView(R.id.tv_name);
        ImageView iv_button_scene = helper.getView(R.id.iv_player_start);
        ImageView starView = helper.getView(R.id.iv_star);

        // Both branches are needed because rows are recycled; a reused view would otherwise keep
        // the previous item's selected state.
        if (bean.isSelect()) {
            iv_button_scene.setSelected(true);
        } else {
            iv_button_scene.setSelected(false);
        }
        // The position is read at tap time, not bind time, so it stays correct after rows above
        // are inserted or removed. The button is passed so the host can change it directly.
        iv_button_scene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onClick(helper.getLayoutPosition(), iv_button_scene);
            }
        });
        //设置图片

        String picture = bean.getCoverImgUrl();
        String name = bean.getName();
        // into() replaces any earlier request on this recycled view, so a late image from the
        // previous item cannot land here.
        Glide.with(mContext)
                .load(picture)
                .apply(GlideUtil.getDefaultOptions())
                .fitCenter()
                .into(pictureView);
        nameView.setText(name);
        int star = bean.getStar();
        // Only 0 and 2 leave the star unselected; any other value, e.g. 1, 3 or -1, selects it.
        switch (star) {
            case 0:
            case 2:
                starView.setSelected(false);

                break;
            default:
                starView.setSelected(true);
                break;
        }
        starView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // If logged in, the host gets the one-argument callback. If not, only
                    // LoginActivity starts. If no listener is set, nothing happens.
                    if (CommUtils.isLogin(mContext)) {
                        mOnClickListener.onClick(helper.getLayoutPosition());
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }

                }
            }
        });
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
     * The two-argument form reports play-button taps; the one-argument form reports star taps by a
     * logged-in user.
     */
    public interface OnClickListener {
        void onClick(int layoutPosition, ImageView iv_button_scene);

        void onClick(int layoutPosition);
    }
}
