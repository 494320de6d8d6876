/*
 * Shows each search string as the only text of an item_search row; items must not be null, since
 * toString is called on each one.
 */
package com.jalvivan.sleep.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.sleep.R;

public class SearchAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchAdapter() {
        super(R.layout.item_search);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        TextView tv_search= baseViewHolder.getView(R.id.tv_search);
        tv_search.setText(s.toString());
    }


}
