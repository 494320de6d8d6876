/*
 * Shows a "relax before sleep" list. It sets a fixed title, then fills a two-row horizontal grid
 * first with five empty placeholders and then with the first page of history entries the presenter
 * returns. The adapter is built before the request is sent, so httpCallback can replace the
 * placeholders; httpError shows a fixed error toast. Tapping an item opens VideoDetailsActivity
 * with that item's fields, the back button finishes the activity, and the screen reuses
 * MoreMasterActivity's layout.
 */
package com.jalvivan.sleep.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.adapter.MoreAdapter;
import com.jalvivan.sleep.base.BaseMvpActivity;
import com.jalvivan.sleep.bean.GetHistoryListBean;
import com.jalvivan.sleep.bean.WxPayMessageBean;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.HistoryListResponse;
import com.jalvivan.sleep.response.TagResListResponse;
import com.jalvivan.sleep.ui.activity.contract.StudyRecordContract;
import com.jalvivan.sleep.ui.activity.presenter.StudyRecordPresenter;
import com.jalvivan.sleep.utils.MySharedPreferences;
import com.jalvivan.sleep.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gets its presenter through initInject and MoreSleepRelaxActivity_MembersInjector, and receives
 * results through the StudyRecordContract.View callbacks below.
 */
public class MoreSleepRelaxActivity extends BaseMvpActivity<StudyRecordPresenter> implements StudyRecordContract.View {


    /**
     * Bound to the tv_name view of the shared layout, not to a view with a matching id.
     */
    @BindView(R.id.tv_name)
    TextView tv_title;
    @BindView(R.id.rv_collect_article)
    RecyclerView rv_collect_article;

    /**
     * Created in initAdapter, so it is null until initViewAndData has run; both callbacks and the
     * click listener read it.
     */
    private MoreAdapter mMoreAdapter;


    private TagResListResponse tagResListResponse;
    private List<TagResListResponse.ListBean> tagReslist;
    /**
     * Five empty beans shown until the first response arrives; httpCallback replaces them rather
     * than appending.
     */
    private List<HistoryListResponse.ListBean> placeholderList;
    private MySharedPreferences mMySearchSharedPreferences;

    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

            }
            return false;
        }
    });

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {

        // Sets the heading before the list is built; it needs tv_title to be bound already.
        tv_title.setText("睡前放松");
        // Must run before getHistoryList, so that mMoreAdapter exists when the response callback
        // sets its data.
        initAdapter();

        mMySearchSharedPreferences = new MySharedPreferences(this, "search");
        getHistoryList();


    }

    /**
     * Requests page 1 with five entries and an empty ParamBean; the page size matches the five
     * placeholders, so the grid keeps its shape when real data arrives.
     */
    public void getHistoryList() {
        GetHistoryListBean getHistoryListBean = new GetHistoryListBean();
        GetHistoryListBean.ParamBean paramBean = new GetHistoryListBean.ParamBean();
        getHistoryListBean.setPageNum(1);
        getHistoryListBean.setPageSize(5);
        getHistoryListBean.setParam(paramBean);
        mPresenter.getHistoryList(getHistoryListBean);
    }

    private void initAdapter() {
        mMoreAdapter = new MoreAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_collect_article.setLayoutManager(gridLayoutManager);
        // With HORIZONTAL orientation the span count of 2 becomes the number of rows, so five
        // items fill three columns: two, two, then one.
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        placeholderList = new ArrayList<>();
        placeholderList.add(new HistoryListResponse.ListBean());
        placeholderList.add(new HistoryListResponse.ListBean());
        placeholderList.add(new HistoryListResponse.ListBean());
        placeholderList.add(new HistoryListResponse.ListBean());
        placeholderList.add(new HistoryListResponse.ListBean());
        mMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current list, so a tap before the response lands sends the
                // empty placeholder's values as extras.
                HistoryListResponse.ListBean bean = mMoreAdapter.getData().get(position);
                Intent intent = new Intent(MoreSleepRelaxActivity.this, VideoDetailsActivity.class);
                intent.putExtra("resId", bean.getContent());
                intent.putExtra("parentId", bean.getParentId());
                intent.putExtra("title", bean.getName());
                intent.putExtra("id", bean.getId());
                intent.putExtra("type", bean.getType());
                startActivity(intent);
            }
        });
        rv_collect_article.setAdapter(mMoreAdapter);
        mMoreAdapter.setNewData(placeholderList);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler after the base onCreate has run.
        ButterKnife.bind(this);

    }

    @OnClick({ R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    protected int getLayout() {
        // Shares MoreMasterActivity's layout, so that layout must also contain tv_name, or the
        // title binding throws.
        return R.layout.activity_more_master;
    }

    @Override
    public void httpCallback(HistoryListResponse historyListResponse) {
        // Replaces the placeholders, or the previous list, with the returned page.
        mMoreAdapter.setNewData(historyListResponse.getList());
    }

    @Override
    public void httpCallback(DailyReadingListResponse historyIdListResponse) {

    }

    @Override
    public void httpError(String msg) {
        // Ignores msg and always shows the same localized error string.
        ToastUtils.shortShowStr(this, getResources().getString(R.string.erro));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPayMessageBean messageWrap) {

    }

}
