/*
 * Lists playable book chapters in item_collect_praise_list rows with name, duration and play
 * count, and marks which one is playing. When built with mIsOpen true, a row tap makes that item
 * the only playing one, rebinds every row and reports the position. When built with false, rows
 * ignore taps.
 */
package com.jalvivan.sleep.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.utils.DateUtil;

public class PlayerMusicListAdapter extends BaseQuickAdapter<DailyReadingListResponse.BookListInfo, BaseViewHolder> {

    /**
     * Fixed at construction, it decides whether convert attaches the row click handler at all.
     */
    private boolean mIsOpen;
    public OnClickListener mOnClickListener;

    public PlayerMusicListAdapter(boolean mIsOpen) {
        super(R.layout.item_collect_praise_list);
        this.mIsOpen = mIsOpen;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DailyReadingListResponse.BookListInfo item) {

        TextView tvName = helper.getView(R.id.tv_chapter_name);
        TextView tvPlayerTime = helper.getView(R.id.tv_player_time);
        TextView tvPlayerCount = helper.getView(R.id.tv_player_count);
        ImageView ivPlayer = helper.getView(R.id.iv_player);
        FrameLayout flItem = helper.getView(R.id.fl_item);
        // A leafNodeCount of 120 shows as "120播放".
        tvPlayerCount.setText(item.getLeafNodeCount()+"播放");
        tvPlayerTime.setText(DateUtil.secondToTime(item.getTime()));
        tvName.setText(item.getName());
        if (mIsOpen){
            flItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, a tap changes nothing.
                    if (mOnClickListener!=null) {
                        // Clears every item's playing flag first so that at most one is playing;
                        // notifyDataSetChanged then rebinds all rows, and each play icon follows
                        // isPlaying.
                        for (DailyReadingListResponse.BookListInfo data : mData) {
                            data.setPlaying(false);
                        }
                        item.setPlaying(true);
                        notifyDataSetChanged();
                        mOnClickListener.onClick(helper.getLayoutPosition());
                    }
                }
            });
        }

        ivPlayer.setSelected(item.isPlaying());
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnClickListener{
        void onClick(int pos);
    }
}
