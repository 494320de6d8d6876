/*
 * Binds DailyReadingListResponse.BookListInfo items to item_konwledge rows: the title,
 * description, Glide-loaded cover and a star icon. Taps on the star report the row position to
 * mOnClickListener. Taps on the title or cover store the item in MyApplication and open
 * WebContentActivity. The adapter's context must be a MainActivity, and the listener must be set
 * before a star is tapped.
 */
package com.jalvivan.sleep.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.sleep.MyApplication;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.ui.MainActivity;
import com.jalvivan.sleep.ui.activity.WebContentActivity;
import com.jalvivan.sleep.utils.GlideUtil;

/**
 * 睡眠知识
 */

public class SleepKnowLedgeAdapter extends BaseQuickAdapter<DailyReadingListResponse.BookListInfo, BaseViewHolder> {


    public SleepKnowLedgeAdapter() {
        super(R.layout.item_konwledge);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DailyReadingListResponse.BookListInfo item) {
        LinearLayout llroot = baseViewHolder.getView(R.id.ll_root);
        TextView tvTitile = baseViewHolder.getView(R.id.tv_titile);
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        TextView tvContent = baseViewHolder.getView(R.id.tv_content);
        ImageView ivContent = baseViewHolder.getView(R.id.iv_content);
        ImageView ivStar = baseViewHolder.getView(R.id.iv_star);
        // The same title text fills both the name and the title views.
        tvName.setText(item.getTextTitle());
        tvTitile.setText(item.getTextTitle());
        tvContent.setText(item.getStDesc());
        //设置图片
        Glide.with(mContext)
                .load(item.getCoverImgUrl())//图片
                .apply(GlideUtil.getDefaultOptions())
                .fitCenter()
                .into(ivContent);
        //0、2 空心,其余实心
        int star = item.getStar();
        // Here the star state is shown by swapping the image resource, not by setSelected; e.g.
        // star 1 shows ic_start_on.
        switch (star) {
            case 0:
            case 2:
                ivStar.setImageResource(R.mipmap.ic_start_off);
                break;
            default:
                ivStar.setImageResource(R.mipmap.ic_start_on);
                break;
        }
        // The position is read at tap time, so it stays correct after items above this row change.
        ivStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickListener.onClick(baseViewHolder.getLayoutPosition());
            }
        });
        // The title and the cover both open the same page for this row's item.
        tvTitile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToWebActivity(item);
            }
        });
        ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToWebActivity(item);
            }
        });
    }

    /**
     * The cast throws ClassCastException unless mContext is a MainActivity. The item reaches
     * WebContentActivity only through the static MyApplication.setBigData holder, because the
     * intent carries no extras. The holder must be filled before startActivity.
     */
    private void goToWebActivity(DailyReadingListResponse.BookListInfo item) {
        //传递对象到Activity页面
        MyApplication applicationContext = (MyApplication) ((MainActivity) mContext).getApplication();
        MyApplication.setBigData(item);
        Intent intent = new Intent(mContext, WebContentActivity.class);
        mContext.startActivity(intent);
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onClick(int position);
    }
}
