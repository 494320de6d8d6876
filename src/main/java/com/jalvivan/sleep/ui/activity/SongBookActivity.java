/*
 * Shows the user's collected items of resource type 12 in a three-column grid and lets the user
 * remove entries. initViewAndData builds the title bar and the adapter, then asks the injected
 * presenter for the first page. The presenter answers through httpCallback, which appends a marker
 * item flagged as last. Tapping that marker closes the screen. Tapping another item opens it in
 * WebContentActivity, or sends a logged-out user to LoginActivity. The delete action calls
 * changeCollect and refetches the list on success.
 */
package com.jalvivan.sleep.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.adapter.AudioAdapter;
import com.jalvivan.sleep.base.BaseMvpActivity;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.GetStarCookBookListBean;
import com.jalvivan.sleep.bean.WxPayMessageBean;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.StarListResponse;
import com.jalvivan.sleep.response.TagResListResponse;
import com.jalvivan.sleep.ui.activity.contract.SongBookContract;
import com.jalvivan.sleep.ui.activity.presenter.SongBookPresenter;
import com.jalvivan.sleep.utils.CommUtils;
import com.jalvivan.sleep.utils.MySharedPreferences;
import com.jalvivan.sleep.utils.TitleBarUtils;
import com.jalvivan.sleep.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SongBookActivity extends BaseMvpActivity<SongBookPresenter> implements SongBookContract.View {
    RecyclerView rv_song_book;
    private List<DailyReadingListResponse.BookListInfo> funChatUpBenaList;
    private AudioAdapter audioAdapter;
    private List<StarListResponse.ListBean> list;
    private List<TagResListResponse.ListBean> tagReslist;
    private TagResListResponse tagResListResponse;
    /**
     * Holds the latest fetched list with the trailing marker item appended; this list is what the
     * adapter is given.
     */
    private List<StarListResponse.ListBean> mySongBookList;
    private MySharedPreferences mMySearchSharedPreferences;

    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int i = msg.what;
            return false;
        }
    });

    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onEvent(WxPayMessageBean wxPayMessage) {
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_collect_article;
    }

    private void updateCollectData(StarListResponse bean) {
        list = bean.getList();
        audioAdapter.setNewData(list);
        rv_song_book.setAdapter(audioAdapter);
    }

    @Override
    protected void initInject() {
        // This must run before mPresenter is used, because the activity component fills mPresenter
        // through SongBookActivity_MembersInjector.
        getActivityComponent().inject(this);
    }

    //拉取收藏列表
    private void requestCollectData() {
        GetStarCookBookListBean getStarListBean = new GetStarCookBookListBean();
        GetStarCookBookListBean.ParamBean paramBean = new GetStarCookBookListBean.ParamBean();
        // The request always asks for page 1 with a page size of 5. A refetch after a delete
        // therefore reloads the same first page, not the page the user was on.
        getStarListBean.setPageNum(1);
        getStarListBean.setPageSize(5);
        paramBean.setResType("12");
        getStarListBean.setParam(paramBean);
        mPresenter.getCollectList(getStarListBean);
    }

    @Override
    protected void initViewAndData() {
        TitleBarUtils titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setMiddleTitleText("我的曲谱");
        titleBarUtils.setLeftImageRes(R.mipmap.ic_back_black);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initAdapter();
        mMySearchSharedPreferences = new MySharedPreferences(this, "search");
        requestCollectData();


    }

    private void initAdapter() {
        audioAdapter = new AudioAdapter();
        // The grid has three columns; the anonymous subclass only keeps vertical scrolling
        // switched on.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_song_book.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        funChatUpBenaList = new ArrayList<>();
        audioAdapter.setOnClickListener(new AudioAdapter.OnClickListener() {
            @Override
            public void onClick(int position, FrameLayout fl_fun_voice) {
                List<StarListResponse.ListBean> data = audioAdapter.getData();
                // The last row is the marker item appended in httpCallback. With 5 fetched items,
                // data has a size of 6, and tapping position 5 closes the screen instead of
                // opening an item.
                if (position==(data.size()-1)){
                    finish();
                }else {
                    // Only logged-in users reach WebContentActivity. Everyone else is sent to
                    // LoginActivity, and the tapped item is not passed along.
                    if (CommUtils.isLogin(SongBookActivity.this)) {
                        Intent intent = new Intent(SongBookActivity.this, WebContentActivity.class);
                        intent.putExtra("url",data.get(position));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SongBookActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onClick(int position) {
                //调用接口删除歌谱，成功后更新本地数据
                String ids = audioAdapter.getData().get(position).getId();
                requestCollect(ids, 2);
            }
        });
        rv_song_book.setAdapter(audioAdapter);
    }
    private void requestCollect(String resId, int operate) {
        // The operate value is sent as a string, so 2 becomes "2". The reply comes back through
        // httpCallbackChangeCollect or httpErrorChangeCollect.
        mPresenter.changeCollect(resId,operate+"");
    }


    @Override
    public void httpCallback(DailyReadingListResponse instanceResponse) {

    }

    @Override
    public void httpCallback(StarListResponse starBean) {

        // A new ListBean with mIsLast set is added as the final entry. When 5 items come back, the
        // list grows to 6 and index 5 becomes the marker that the click handler treats as close.
        mySongBookList = starBean.getList();
        StarListResponse.ListBean listBean = new StarListResponse.ListBean();
        listBean.setmIsLast(true);
        mySongBookList.add(listBean);
        audioAdapter.setNewData(mySongBookList);
    }

    @Override
    public void httpError(String tip) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds rv_song_book through SongBookActivity_ViewBinding once the base onCreate has
        // returned.
        ButterKnife.bind(this);
    }
    @Override
    public void httpErrorChangeCollect(String error) {
        ToastUtils.shortShowStr(this, getResources().getString(R.string.erro));
    }
    @Override
    public void httpCallbackChangeCollect(BaseResponse response) {
        // A response that arrives here without success shows nothing and leaves the list
        // unchanged. Only success refetches page 1, so the removed item disappears and a fresh
        // marker is appended.
        if (response.isSuccess()) {
            requestCollectData();
            ToastUtils.longShowStr(this,"取消收藏成功");
        }
    }
}
