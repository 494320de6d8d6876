/*
 * Binds the user's own audio list into item_audio_mine rows and reports three gestures to one
 * OnClickListener: a play-button tap, a row tap and a row long press. Each bind sets the play
 * button's selected state from the item's isSelect flag, loads the cover with Glide and reattaches
 * the listeners. The listeners read the layout position at the moment of the gesture.
 */
package com.jalvivan.sleep.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.response.StarListResponse;
import com.jalvivan.sleep.utils.GlideUtil;

public class AudioAdapter_Mine extends BaseQuickAdapter<StarListResponse.ListBean, BaseViewHolder> {
    /**
     * No handler checks this for null, so it must be set before any row is touched.
     */
    public OnClickListener mOnClickListener;

    public AudioAdapter_Mine() {
        super(R.layout.item_audio_mine);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarListResponse.ListBean item) {
        int adapterPosition = helper.getAdapterPosition();
        ImageView iv_picture = helper.getView(R.id.iv_picture);
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView ivPlay = helper.getView(R.id.iv_player_start);
        int isStar = item.getStar();
        // Both branches set the state because rows are recycled and would otherwise keep the
        // previous item's look.
        if (item.isSelect()) {
            ivPlay.setSelected(true);
        } else {
            ivPlay.setSelected(false);
        }
        String coverImgUrl = item.getCoverImgUrl();
        String name = item.getName();
        Glide.with(mContext).load(coverImgUrl).apply(GlideUtil.getDefaultOptions())
                .fitCenter().into(iv_picture);


        tv_name.setText(name);
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ivPlay is an ImageView, so this call resolves to the (int, ImageView) overload.
                mOnClickListener.onClick(helper.getLayoutPosition(),ivPlay);
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast is needed because both a FrameLayout and an ImageView two-argument
                // overload exist, so a bare null would be ambiguous and would not compile.
                mOnClickListener.onClick(helper.getLayoutPosition(), (FrameLayout) null);
            }
        });
        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mOnClickListener.onClick(helper.getLayoutPosition());
                return true;
            }
        });
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * (int, ImageView) is the play button, (int, FrameLayout) a tap on the row, (int) a long press.
     */
    public interface OnClickListener {
        void onClick(int pos);

        void onClick(int pos, FrameLayout ivStar);
        void onClick(int pos, ImageView view);
    }
}
