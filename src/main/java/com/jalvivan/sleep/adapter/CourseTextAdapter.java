/*
 * Declares a list adapter of Integer items on item_course_text rows; convert binds nothing, so
 * every row shows its layout as inflated whatever the item value.
 */
package com.jalvivan.sleep.adapter;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvivan.sleep.R;

import java.util.List;

public class CourseTextAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private List<TTNativeExpressAd> adsList;

    public CourseTextAdapter() {
        super(R.layout.item_course_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
    }
}
