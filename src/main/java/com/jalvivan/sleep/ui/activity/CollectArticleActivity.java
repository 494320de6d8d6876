/*
 * Shows the starred articles passed in through the Intent extra "list" in a vertical RecyclerView.
 * The list arrives already built, so this screen sends no request. The study-record presenter is
 * injected, but its callbacks are left empty.
 */
package com.jalvivan.sleep.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.adapter.CollectArticleAdapter;
import com.jalvivan.sleep.base.BaseMvpActivity;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.HistoryListResponse;
import com.jalvivan.sleep.response.StarListResponse;
import com.jalvivan.sleep.ui.activity.contract.StudyRecordContract;
import com.jalvivan.sleep.ui.activity.presenter.StudyRecordPresenter;
import com.jalvivan.sleep.utils.TitleBarUtils;

import java.util.List;

/**
 * 收藏的文章（MineFragment 传入 "list"），点击由 CollectArticleAdapter 打开 WebContentActivity。
 */
public class CollectArticleActivity extends BaseMvpActivity<StudyRecordPresenter> implements StudyRecordContract.View {

    @Override
    protected void initInject() {
        // Injection must run before the presenter is used, and the base activity calls this.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_collect_article;
    }

    @Override
    protected void initViewAndData() {
        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText("收藏的文章");
        titleBarUtils.setLeftImageRes(R.mipmap.ic_back_black);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Unchecked cast of the Serializable extra; a missing extra gives null, which goes
        // straight to the adapter. Each item's transient select and mIsLast flags read false here,
        // whatever the sender had set.
        List<StarListResponse.ListBean> list = (List<StarListResponse.ListBean>) getIntent().getSerializableExtra("list");
        RecyclerView rv_collect_article = findViewById(R.id.rv_collect_article);
        // Without a layout manager the RecyclerView lays out no rows.
        rv_collect_article.setLayoutManager(new LinearLayoutManager(this));
        CollectArticleAdapter adapter = new CollectArticleAdapter();
        rv_collect_article.setAdapter(adapter);
        // The adapter is attached first, so the data shows as soon as it is set.
        adapter.setNewData(list);
    }

    /**
     * Empty: the list comes from the Intent, so presenter replies are not used.
     */
    @Override
    public void httpCallback(DailyReadingListResponse dailyReadingListResponse) {

    }

    @Override
    public void httpCallback(HistoryListResponse response) {

    }

    /**
     * Empty as well, so a failed request shows nothing on this screen.
     */
    @Override
    public void httpError(String throwable) {

    }
}
