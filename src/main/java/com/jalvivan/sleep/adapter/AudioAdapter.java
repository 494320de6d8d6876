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
 * Binds only the cover and the name. The stored mOnClickListener is never attached to a view in
 * convert.
 */
public class AudioAdapter extends BaseQuickAdapter<StarListResponse.ListBean, BaseViewHolder> {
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


            // fitCenter scales the whole cover to fit inside the view without cropping.
            Glide.with(mContext).load(coverImgUrl).apply(GlideUtil.getDefaultOptions())
                    .fitCenter().into(iv_picture);


        tv_name.setText(name);
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Both overloads must be implemented, although this adapter calls neither.
     */
    public interface OnClickListener {
        void onClick(int pos);

        void onClick(int pos,FrameLayout ivStar);

    }
}
