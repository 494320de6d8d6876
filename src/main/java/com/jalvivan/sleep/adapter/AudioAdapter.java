/*
 * Hands every row gesture to one OnClickListener, identified only by the row position read when
 * the gesture happens. convert loads the cover with Glide using the shared default options and
 * fitCenter. It then sets the name and reattaches both listeners, so a recycled row reports its
 * current position.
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

/**
 * Binds the cover and the name. A tap on the row opens it and a long press removes it.
 */
public class AudioAdapter extends BaseQuickAdapter<StarListResponse.ListBean, BaseViewHolder> {
    /**
     * Must be set through setOnClickListener before any row is tapped or long-pressed, since
     * neither handler checks it for null.
     */
    public OnClickListener mOnClickListener;

    public AudioAdapter() {
        super(R.layout.item_audio);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StarListResponse.ListBean listBean) {
        int adapterPosition = baseViewHolder.getAdapterPosition();
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        ImageView iv_picture =baseViewHolder.getView(R.id.iv_picture);
        String coverImgUrl = listBean.getCoverImgUrl();
        String name = listBean.getName();


            Glide.with(mContext).load(coverImgUrl).apply(GlideUtil.getDefaultOptions())
                    .fitCenter().into(iv_picture);


        tv_name.setText(name);
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing null picks the (int, FrameLayout) overload, the only two-argument one,
                // so a tap supplies no view.
                mOnClickListener.onClick(baseViewHolder.getLayoutPosition(), null);
            }
        });
        baseViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mOnClickListener.onClick(baseViewHolder.getLayoutPosition());
                // Returning true consumes the long press, so the tap handler does not also fire on
                // release.
                return true;
            }
        });
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnClickListener {
        void onClick(int pos);

        void onClick(int pos,FrameLayout ivStar);

    }
}
