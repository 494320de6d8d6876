/*
 * Lists the favourite videos handed in under the "list" extra in a vertical list, and opens
 * VideoDetailsActivity for the tapped one. After setNewData the adapter holds the data, so the
 * click handler reads the item back from mAdapter.getData() by position and copies its fields into
 * intent extras.
 */
package com.jalvivan.sleep.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.adapter.CollectVideoAdapter;
import com.jalvivan.sleep.base.BaseMvpActivity;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.HistoryListResponse;
import com.jalvivan.sleep.response.StarListResponse;
import com.jalvivan.sleep.ui.activity.contract.StudyRecordContract;
import com.jalvivan.sleep.ui.activity.presenter.StudyRecordPresenter;
import com.jalvivan.sleep.utils.TitleBarUtils;

import java.util.List;

/**
 * 收藏的视频（MineFragment 传入 "list"），点击打开 VideoDetailsActivity。
 */
public class CollectVideoActivity extends BaseMvpActivity<StudyRecordPresenter> implements StudyRecordContract.View {

    /**
     * Kept as a field so the click listener can read the tapped item from the adapter's own data.
     */
    private CollectVideoAdapter mAdapter;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_collect_article;
    }

    @Override
    protected void initViewAndData() {
        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText("收藏的视频");
        titleBarUtils.setLeftImageRes(R.mipmap.ic_back_black);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Unchecked cast of the Serializable extra; the list goes straight to the adapter and is
        // not kept anywhere else.
        List<StarListResponse.ListBean> list = (List<StarListResponse.ListBean>) getIntent().getSerializableExtra("list");
        RecyclerView rv_collect_article = findViewById(R.id.rv_collect_article);
        rv_collect_article.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CollectVideoAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, so the item is read from the adapter's data
                // as well, which keeps the two in step.
                StarListResponse.ListBean videoListBean = mAdapter.getData().get(position);
                Intent intent = new Intent(CollectVideoActivity.this, VideoDetailsActivity.class);
                // The item's content is sent as "resId" and its name as "title"; parentId, id and
                // type keep their own names, and these are the keys VideoDetailsActivity receives.
                intent.putExtra("resId", videoListBean.getContent());
                intent.putExtra("parentId", videoListBean.getParentId());
                intent.putExtra("title", videoListBean.getName());
                intent.putExtra("id", videoListBean.getId());
                intent.putExtra("type", videoListBean.getType());
                startActivity(intent);
            }
        });
        rv_collect_article.setAdapter(mAdapter);
        mAdapter.setNewData(list);
    }

    /**
     * The presenter callbacks are left empty because the screen code shown here never calls a
     * presenter method; it only displays the list it was given.
     */
    @Override
    public void httpCallback(DailyReadingListResponse dailyReadingListResponse) {

    }

    @Override
    public void httpCallback(HistoryListResponse response) {

    }

    @Override
    public void httpError(String throwable) {

    }
}
