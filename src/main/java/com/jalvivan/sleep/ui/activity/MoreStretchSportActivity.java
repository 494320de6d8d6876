/*
 * Lists history items in a two-row grid that scrolls sideways, and opens a video details screen
 * for a tapped item. initViewAndData sets the title and installs the adapter with five empty
 * placeholder items, so the grid has cells before any reply. It then asks the injected presenter
 * for the first page of five. The presenter answers through httpCallback(HistoryListResponse),
 * which swaps the placeholders for the real list, or through httpError, which shows a toast.
 * initViewAndData relies on the ButterKnife-bound views and on mPresenter, which initInject fills
 * through the activity component.
 */
package com.jalvivan.sleep.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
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

public class MoreStretchSportActivity extends BaseMvpActivity<StudyRecordPresenter> implements StudyRecordContract.View {
    //声明适配器
    private MoreAdapter mMoreAdapter;
    private List<TagResListResponse.ListBean> tagReslist;
    private TagResListResponse tagResListResponse;
    @BindView(R.id.rv_collect_article)
    RecyclerView rv_collect_article;
    @BindView(R.id.tv_name)
    TextView tv_title;

    /**
     * Holds five empty beans that are shown until the history reply replaces them; the count
     * matches the page size asked for in getHistoryList.
     */
    private List<HistoryListResponse.ListBean> placeholderList;

    private MySharedPreferences mMySearchSharedPreferences;

    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {

                default:
                    break;
            }
            return false;
        }
    });

    @Override
    protected void initInject() {
        // Sets mPresenter through the component's injector; getHistoryList dereferences it, so
        // this must run first.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        tv_title.setText("拉伸运动");
        initAdapter();
        mMySearchSharedPreferences = new MySharedPreferences(MoreStretchSportActivity.this, "search");
        getHistoryList();
    }

    public void getHistoryList() {
        GetHistoryListBean getHistoryListBean = new GetHistoryListBean();
        GetHistoryListBean.ParamBean paramBean = new GetHistoryListBean.ParamBean();
        getHistoryListBean.setPageNum(1);
        // Always asks for page 1 with five items and never for a later page, so the grid shows
        // only what this one reply returns.
        getHistoryListBean.setPageSize(5);
        getHistoryListBean.setParam(paramBean);
        mPresenter.getHistoryList(getHistoryListBean);
    }

    private void initAdapter() {
        mMoreAdapter = new MoreAdapter();
        // With a span count of 2 and horizontal orientation, the 2 counts rows, not columns: five
        // items fill columns of 2, 2 and 1 from left to right.
        GridLayoutManager mgr = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };

        rv_collect_article.setLayoutManager(mgr);
        mgr.setOrientation(GridLayoutManager.HORIZONTAL);
        placeholderList = new ArrayList<>();
        placeholderList.add(new HistoryListResponse.ListBean());
        placeholderList.add(new HistoryListResponse.ListBean());
        placeholderList.add(new HistoryListResponse.ListBean());
        placeholderList.add(new HistoryListResponse.ListBean());
        placeholderList.add(new HistoryListResponse.ListBean());

        mMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so a tap before the reply arrives gets an
                // empty placeholder bean and passes whatever its getters return.
                HistoryListResponse.ListBean bean = mMoreAdapter.getData().get(position);
                Intent intent = new Intent(MoreStretchSportActivity.this, VideoDetailsActivity.class);
                // The bean's content goes under the key resId and its name under title; the
                // receiving screen has to read these same five keys.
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
    public void httpCallback(DailyReadingListResponse response) {

    }

    @Override
    public void httpCallback(HistoryListResponse response) {
        // Replaces the whole list, placeholders included, with the reply's list.
        mMoreAdapter.setNewData(response.getList());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.rv_collect_article, R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back has a case. A click on the list view itself falls through and does nothing,
        // because item taps go through the adapter listener.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayout() {
        // This layout must contain rv_collect_article, tv_name and iv_back, because the view
        // binding requires all three.
        return R.layout.activity_more_master;
    }

    @Override
    public void httpError(String message) {
        // Ignores the message text and shows the fixed error string resource instead.
        ToastUtils.shortShowStr(this, getResources().getString(R.string.erro));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final WxPayMessageBean wxPayMessage) {

    }


}
