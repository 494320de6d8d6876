/*
 * Binds DailyReadingListResponse.BookListInfo items into item_home_tab rows with a title, a cover
 * and a star toggle, and routes row events to two listeners. A star tap goes to OnClickListener
 * and a title tap goes to OnSelectorListener. The look of the star and the title is recomputed on
 * each bind from the item's star and choose fields.
 */
package com.jalvivan.sleep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.utils.GlideUtil;

public class HomeVideoAdapter extends BaseQuickAdapter<DailyReadingListResponse.BookListInfo, BaseViewHolder> {
    public OnClickListener mOnClickListener;
    public OnSelectorListener mOnSelectorListener;

    public HomeVideoAdapter() {
        super(R.layout.item_home_tab);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DailyReadingListResponse.BookListInfo item) {
        TextView tv_name = baseViewHolder.getView(R.id.tv_name);
        ImageView iv_picture =baseViewHolder.getView(R.id.iv_picture);
        ImageView iv_star =baseViewHolder.getView(R.id.iv_star);
        tv_name.setText(item.getTextTitle());
        Glide.with(mContext).load(item.getCoverImgUrl()).apply(GlideUtil.getDefaultOptions())
                .fitCenter().into(iv_picture);
// Only a star value of exactly 1 shows the star selected; 0 or any other value clears it, so a
// recycled row never keeps the previous item's state.
if (item.getStar() == 1) {
    iv_star.setSelected(true);
} else {
    iv_star.setSelected(false);
}
        iv_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time. mOnClickListener must be set before the star
                // is tapped.
                mOnClickListener.onClick(baseViewHolder.getLayoutPosition());
                // Both overloads fire on every star tap, first without and then with the star
                // view, so a listener that acts in both handles the tap twice.
                mOnClickListener.onClick(baseViewHolder.getLayoutPosition(), iv_star);
            }
        });
        // A tap on the title selects the row.
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Unlike the star handler, this one does nothing when no listener is set.
                if (mOnSelectorListener != null) mOnSelectorListener.onSelector(baseViewHolder.getLayoutPosition());
            }
        });

        tv_name.setSelected(item.isChoose());
    }


    public void setOnSelectorListener(OnSelectorListener mOnSelectorListener) {
        this.mOnSelectorListener = mOnSelectorListener;
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnSelectorListener{
        void onSelector(int pos);
    }

    public interface OnClickListener{
        void onClick(int pos);

        void onClick(int pos, ImageView iv_star);
    }
}
