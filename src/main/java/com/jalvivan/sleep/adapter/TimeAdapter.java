/*
 * Lists Integer time values in item_time_off rows. Each number is padded to at least two
 * characters and shown next to the fixed unit label given to the constructor. A tap on a row
 * reports its current layout position to mOnClickListener. Items must not be null, since each
 * value is unboxed.
 */
package com.jalvivan.sleep.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.sleep.R;

/**
 * 播放时间
 */

public class TimeAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {
    /**
     * unit is the label shown next to every number in the list.
     */
    public TimeAdapter(String unit) {
        super(R.layout.item_time_off);
        mUnit=unit;
    }
    String mUnit;
    @Override
    protected void convert(BaseViewHolder helper, Integer value) {
        TextView tvHourUnit = helper.getView(R.id.tv_hour_unit);
        TextView tvHourNum = helper.getView(R.id.tv_hour_num);
        LinearLayout llroot = helper.getView(R.id.ll_root);

        int position = helper.getLayoutPosition();
        // Values below 10 get a leading zero, e.g. 5 shows "05" while 12 shows "12".
        if (value <10){
            tvHourNum.setText("0"+value);
        }else {
            tvHourNum.setText(""+value);
        }
        tvHourUnit.setText(mUnit);
        int adapterPosition = helper.getAdapterPosition();
        llroot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row is the click target.
                if (mOnClickListener != null) {
                    // Both callbacks fire, in this order: first the one-argument form, then the
                    // two-argument form with a null FrameLayout.
                    mOnClickListener.onClick(helper.getLayoutPosition());
                    mOnClickListener.onClick(helper.getLayoutPosition(), null);
                }
            }
        });
    }


    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onClick(int layoutPosition, FrameLayout frameLayout);
        void onClick(int layoutPosition);
    }
}
