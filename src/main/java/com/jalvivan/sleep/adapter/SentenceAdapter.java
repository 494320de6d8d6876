/*
 * Shows each sentence string in an item_sentence row, with a copy icon that hands that same string
 * to MyTextUtils.copy.
 */
package com.jalvivan.sleep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.utils.MyTextUtils;

public class SentenceAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    public SentenceAdapter() {
        super(R.layout.item_sentence);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        TextView tv_content = baseViewHolder.getView(R.id.tv_content);
        ImageView iv_copy = baseViewHolder.getView(R.id.iv_copy);
        tv_content.setText(s);

        // The listener is replaced on every bind, so a recycled row copies its current sentence,
        // not the one it showed before.
        iv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MyTextUtils(mContext).copy(s);
            }
        });
    }
}
