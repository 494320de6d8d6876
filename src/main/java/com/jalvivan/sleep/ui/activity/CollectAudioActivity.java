/*
 * Shows the favourite audio items handed in by the caller as a three-column grid, and turns each
 * item's play button into a toggle. The list read from the intent goes to SceneAdapter_Activity
 * and is also kept in mAudioList, so a click position indexes the same data. A click copies the
 * favourite into a ResourceResponse.ListBean and posts it over EventBus: codes 4 then 7 to start,
 * code 5 to stop. mPlayingView remembers the one selected button, so at most one item shows as
 * playing.
 */
package com.jalvivan.sleep.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.adapter.SceneAdapter_Activity;
import com.jalvivan.sleep.base.BaseMvpActivity;
import com.jalvivan.sleep.bean.EventMessageBean;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.HistoryListResponse;
import com.jalvivan.sleep.response.ResourceResponse;
import com.jalvivan.sleep.response.StarListResponse;
import com.jalvivan.sleep.ui.activity.contract.StudyRecordContract;
import com.jalvivan.sleep.ui.activity.presenter.StudyRecordPresenter;
import com.jalvivan.sleep.utils.TitleBarUtils;
import com.jalvivan.sleep.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏的音频（MineFragment 传入 "list_album" / "list_scene"，两者是同一列表）。播放键通过 EventBus
 * 交给首页播放（what 4 播放并 7 通知，what 5 停止），与 MineFragment 相同。
 */
public class CollectAudioActivity extends BaseMvpActivity<StudyRecordPresenter> implements StudyRecordContract.View {

    /**
     * Same list object given to the adapter; click handlers look items up here by adapter
     * position, so replacing it without also resetting the adapter would make positions point at
     * the wrong item.
     */
    private List<StarListResponse.ListBean> mAudioList;
    /**
     * Play button currently shown as selected, or null when nothing on this screen is playing;
     * used to clear the previous button when another item starts.
     */
    private ImageView mPlayingView;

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
        titleBarUtils.setMiddleTitleText("收藏的音频");
        titleBarUtils.setLeftImageRes(R.mipmap.ic_back_black);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Unchecked cast of the Serializable extra; only "list_scene" is read, and this same
        // reference is handed to the adapter below.
        mAudioList = (List<StarListResponse.ListBean>) getIntent().getSerializableExtra("list_scene");
        RecyclerView rv_collect_article = findViewById(R.id.rv_collect_article);
        rv_collect_article.setLayoutManager(new GridLayoutManager(this, 3));
        SceneAdapter_Activity adapter = new SceneAdapter_Activity();
        adapter.setOnClickListener(new SceneAdapter_Activity.OnClickListener() {
            @Override
            public void onClick(int position, ImageView imgShow) {
                StarListResponse.ListBean audioListBean = mAudioList.get(position);
                // The favourite is copied field by field into the bean type that is posted to the
                // player; star is always set to 1 for items from this list.
                ResourceResponse.ListBean bean = new ResourceResponse.ListBean();
                bean.setContent(audioListBean.getContent());
                bean.setCoverImgUrl(audioListBean.getCoverImgUrl());
                bean.setName(audioListBean.getName());
                bean.setStar(1);
                bean.setStDesc(audioListBean.getStDesc());
                // A selected button means this item is playing, so tapping it again deselects it,
                // clears mPlayingView and posts code 5.
                if (imgShow.isSelected()) {
                    imgShow.setSelected(false);
                    mPlayingView = null;
                    EventBus.getDefault().post(new EventMessageBean("", 5, bean));
                } else {
                    // Starting a different item first deselects the previous button, so only one
                    // appears playing; then code 4 and code 7 are posted, in that order, with the
                    // same bean.
                    if (mPlayingView != null) {
                        mPlayingView.setSelected(false);
                    }
                    imgShow.setSelected(true);
                    mPlayingView = imgShow;
                    EventBus.getDefault().post(new EventMessageBean("", 4, bean));
                    EventBus.getDefault().post(new EventMessageBean("", 7, bean));
                    ToastUtils.shortShowStr(CollectAudioActivity.this, "开始播放");
                }
            }
        });
        rv_collect_article.setAdapter(adapter);
        adapter.setNewData(mAudioList);
    }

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
