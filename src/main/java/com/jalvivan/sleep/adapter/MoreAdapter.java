package com.jalvivan.sleep.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.response.HistoryListResponse;

/**
 * convert is empty, so each history item shows the item_more layout with no data bound.
 */
public class MoreAdapter extends BaseQuickAdapter<HistoryListResponse.ListBean,BaseViewHolder>{
    public MoreAdapter() {
        super(R.layout.item_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryListResponse.ListBean item) {
    }
}
