/*
 * Shows audio scene items in a three-column grid, loaded page by page through the presenter with
 * pull-to-refresh and load-more, and lets the user mark favourites and start or stop playback of
 * an item. initViewAndData sets up the listeners and the adapter, each onSupportVisible asks for
 * page 1, and httpCallback(ResourceResponse) fills mResponseList and ends the refresh animation.
 * Play taps only change which row is highlighted and post EventBus messages. The fragment hears
 * messages back only after its first list answer registers it. mTempPosPlay, mCurPage and
 * mCurAction are shared between these callbacks.
 */
package com.jalvivan.sleep.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.mobiwise.playerview.MusicPlayerView;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.adapter.SceneAdapter;
import com.jalvivan.sleep.base.BaseMvpFragment;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.EventMessageBean;
import com.jalvivan.sleep.bean.GetResBean;
import com.jalvivan.sleep.response.ResourceResponse;
import com.jalvivan.sleep.ui.activity.LoginActivity;
import com.jalvivan.sleep.ui.activity.contract.SongBookFragmentContract;
import com.jalvivan.sleep.ui.activity.presenter.SongBookFragmentPresenter;
import com.jalvivan.sleep.utils.CommUtils;
import com.jalvivan.sleep.utils.Constants;
import com.jalvivan.sleep.utils.MySharedPreferences;
import com.jalvivan.sleep.utils.ToastUtils;
import com.jalvivan.sleep.utils.audio.AudioPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * mPresenter is the injected SongBookFragmentPresenter, and every request here goes through it.
 * Its answers come back through the two httpCallback overloads or through httpError.
 */
public class SceneFragment extends BaseMvpFragment<SongBookFragmentPresenter> implements SongBookFragmentContract.View {

    /**
     * Holds the binding made in onCreateView, which onDestroyView releases.
     */
    Unbinder unbinder1;
    @BindView(R.id.rv_scene)
    RecyclerView rv;

    @BindView(R.id.fl_login_now)
    public FrameLayout fl_login_now;
    @BindView(R.id.mpv)
    public MusicPlayerView mpv;

    @Override
    protected int getLayout() {
        return R.layout.fragment_scene;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter, so it must run before requestCollect or requestResourceData.
        getFragmentComponent().inject(this);
    }


    /**
     * Runs when the favourite request sent by requestCollect succeeds. mStarPosition and mStar are set
     * by the click handler just before that request. An mStar of 1 means the item was added; any
     * other value is stored as 2, meaning removed.
     */
    @Override
    public void httpCallback(BaseResponse response) {
        if (response.isSuccess()) {
            // Finds the row by the index saved at tap time, reading the adapter's current data.
            ResourceResponse.ListBean sceneItem = mSceneAdapter.getData().get(mStarPosition);
            if (mStar != 1) {
                sceneItem.setStar(2);
                ToastUtils.longShowStr(mContext, "取消收藏成功");
            } else {
                sceneItem.setStar(1);
                ToastUtils.longShowStr(mContext, "添加收藏成功");
            }
            // Redraws every row so the changed star icon shows.
            mSceneAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Delivered only while registered: registration happens in httpCallback(ResourceResponse), and
     * removal in onDestroy. Other what codes are ignored.
     */
    @Subscribe
    public void onEvent(EventMessageBean eventMessageBean) {
        // what 6 clears the highlight on the row recorded in mTempPosPlay and forgets the row, so
        // a reload does not highlight it again. When that is -1, nothing changes.
        if (eventMessageBean.getWhat() == 6) {//暂停播放

            if (-1 != mTempPosPlay) {
                mResponseList.get(mTempPosPlay).setSelect(false);
                mSceneAdapter.notifyDataSetChanged();
                mTempPosPlay = -1;
            }
        } else if (eventMessageBean.getWhat() == 7) {//开始播放

        }
    }

    private AlertDialog.Builder dialogBuilder;

    public static String Tag = "sleep";

    /**
     * Values for mCurAction. The request in flight decides whether its result replaces or extends
     * the list, and which animation httpError ends.
     */
    private static int ACTION_REFRESH = 0;
    private static int ACTION_LOADMORE = 1;
    Unbinder unbinder;
    /**
     * Last page merged into the list. Refresh and visibility reset it to 1, and it rises by one
     * only when a load-more answer succeeds.
     */
    private int mCurPage = 1;
    private int mCurAction = ACTION_REFRESH;
    /**
     * mStarPosition is the row of the last favourite tap, and mStar is the state sent for it (1 or 2).
     */
    private int mStarPosition, mStar;
    /**
     * Passed from onSupportVisible but ignored by requestResourceData.
     */
    private String TYPE = "12";
    /**
     * Backs the adapter. A refresh swaps in the list object from the response, and a load-more
     * appends to it.
     */
    private List<ResourceResponse.ListBean> mResponseList = new ArrayList<>();

    ///当前播放的位置，-1表示没有
    private Integer mTempPosPlay = -1;

    private ImageView mTempImageView;
    private SceneAdapter mSceneAdapter;

    private AudioPlayer mAudioPlayer;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    ///循环播放
   private  static boolean mIsLooperPlayer = true;
    private Intent intent;
        private boolean mIsSinglePlayer = false; ///AudioPlayer is only one song
    /**
     * Set in initViewAndData to the binding activity, and used for toasts, the login check, the
     * dialog builder and the audio player.
     */
    private Context mContext;
    private Context mAppContext;
    /**
     * Turns AudioPlayer status messages into the spin state of mpv. The fragment is held weakly so
     * queued messages do not keep it alive, and once it is collected, messages are dropped.
     */
    private static class MyHandler extends Handler {
        ///引用外部类的方法
        private final WeakReference<SceneFragment> mFragmentReference;

        private MyHandler(Looper looper, SceneFragment fragment) {
            super(looper);
            mFragmentReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final SceneFragment fragment = mFragmentReference.get();
            if (fragment != null) {
                // Only the three player codes are handled, and any other what is ignored.
                switch (msg.what) {
                    case AudioPlayer.MSG_PLAYING://播放开始
                        fragment.mpv.start();
                        Log.d("MyHandler", "播放:播放开始 ");
                        break;

                    case AudioPlayer.MSG_COMPLETED://播放结束
                        fragment.mpv.stop();
                        Log.d("MyHandler", "播放:播放结束 ");
                        break;

                    case AudioPlayer.MSG_ERROR://播放错误
                        fragment.mpv.stop();
                        Log.d("MyHandler", "播放:播放错误 ");
                        break;
                }
            }
        }
    }
    /**
     * Bound to the main looper, so messages sent to it run on the UI thread, where mpv may be
     * touched.
     */
    private final MyHandler mHandler = new MyHandler(Looper.getMainLooper(), this);
    private SmartRefreshLayout mSmartRefresh;
        /**
         * The "Shared" file holds the uuid set up in initViewAndData.
         */
        private MySharedPreferences mMySharedPreferences, mMySearchSharedPreferences;

    /**
     * Sets up the three-column grid and the adapter's two tap callbacks. The single-argument one
     * toggles favourite, and the two-argument one toggles playback.
     */
    private void initSceneAdapter(){
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(manager);
        mSceneAdapter = new SceneAdapter();

        mSceneAdapter.setOnClickListener(new SceneAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                ResourceResponse.ListBean sceneItem = mSceneAdapter.getData().get(position);
                mStarPosition = position;
                // Saved with the position so httpCallback(BaseResponse) can apply the new state
                // once the server confirms.
                mStar = sceneItem.getStar();
                ///取消收藏还是添加收藏
                String id = sceneItem.getId();
                // Flips the star: 0 (never set) or 2 (removed) becomes 1, and anything else
                // becomes 2. For example, a stored 1 sends 2 and a stored 0 sends 1.
                if(mStar!=0&&mStar!=2) {
                    mStar=2;
                }else {
                    mStar = 1;
                }
                ///调用收藏接口
                requestCollect(id, mStar);
            }
            @Override
            public void onClick(int position, ImageView ibImg) {
                ResourceResponse.ListBean sceneItem = mResponseList.get(position);

                String url = "";
                // The tapped image's selected state picks the branch. Selected means this row is
                // playing, so the tap stops it; otherwise the tap starts it.
                boolean preImageSelect = ibImg.isSelected();
                if (preImageSelect) {
                    sceneItem.setSelect(false);
                    // what 5 tells listeners to stop this item. The row is then forgotten so
                    // reloads do not highlight it again.
                    EventMessageBean event = new EventMessageBean("", 5, sceneItem);
                    EventBus.getDefault().post( event);
                    mTempPosPlay = -1;
                } else {
                    sceneItem.setSelect(true);
                    ///之前开启了别的就关闭
                    if (mTempPosPlay != position) {
                        if (mTempPosPlay != -1)
                            mResponseList.get(mTempPosPlay).setSelect(false);
                        sceneItem.setSelect(true);
                    }

                    if (mTempImageView != null) {
                        mTempImageView.setSelected(true);
                    }
                    url = mResponseList.get(position).getContent();
                    sceneItem = mResponseList.get(position);
                    // Posts what 4 and then what 7 with the item, in that order. This fragment
                    // does nothing on 7 itself.
                    EventMessageBean event = new EventMessageBean("", 4, sceneItem);
                    EventBus.getDefault().post( event);
                    event = new EventMessageBean("", 7, sceneItem);
                    EventBus.getDefault().post( event);
                    ToastUtils.shortShowStr(mContext,"开始播放");
                    mTempPosPlay = position;
                }
                // Hands the list back to the adapter so the changed select flags are redrawn.
                mSceneAdapter.setNewData(mResponseList);
            }
        });

        rv.setAdapter(mSceneAdapter);
    }
    /**
     * Stops only the spinner and leaves the audio player untouched.
     */
    private void stopMusic() {
        if (mpv != null) {
            mpv.stop();
        }
    }

    private void initAudioPlayer() {
        mAudioPlayer = new AudioPlayer(mContext, mHandler);
    }

    /**
     * Creates the player on first use. Any exception from starting playback is printed and
     * swallowed.
     */
    private void startMusic(String path) {
        System.out.print("时间：打开时间");
        try {
            if (mAudioPlayer == null) {
                initAudioPlayer();
            }
            mAudioPlayer.playUrl(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The state travels as text, "1" to add or "2" to remove.
     */
    private void requestCollect(String id, int type) {
        mPresenter.changeCollect(id, type + "");
    }

    /**
     * 可视
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads the list from page 1 each time the fragment becomes visible; the login banner
        // shows only while logged out.
        fl_login_now.setVisibility(CommUtils.isLogin(mContext) ? View.GONE : View.VISIBLE);
        mCurPage = 1;
        requestResourceData(false, TYPE);

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    /**
     * Builds one page request. With more set, page mCurPage + 1 is requested, but mCurPage itself
     * is not changed here. The type argument is not used; the request always asks for
     * Constants.Type_Audio_Modern.
     */
    public void requestResourceData(boolean more, String type) {
        mADDataRequestComplete = false;
        GetResBean bean = new GetResBean();
        // Example: with mCurPage 3, load-more asks for page 4. mCurPage becomes 4 only in the
        // success callback, so a failed load-more retries page 4.
        if (more) {
            mCurAction = ACTION_LOADMORE;
            bean.setPageNum(mCurPage + 1);
        } else {
            mCurAction = ACTION_REFRESH;
            bean.setPageNum(mCurPage);
        }
        GetResBean.ParamBean paramBean = new GetResBean.ParamBean();
        paramBean.setType(Constants.Type_Audio_Modern);
        bean.setParam(paramBean);
        bean.setPageSize(112);
        mPresenter.getResList(bean);
    }

    private boolean mADDataRequestComplete = false;

    @Override
    protected void initViewAndData() {
        mContext = getBindingActivity();
        mAppContext = getApplicationContext();
        dialogBuilder = new AlertDialog.Builder(mContext);

        mSmartRefresh = mRootView.findViewById(R.id.smartRefresh);
        mMySearchSharedPreferences = new MySharedPreferences(getActivity(), "search");
        mMySharedPreferences = new MySharedPreferences(getActivity(), "Shared");
        // The uuid is created once, on the first run where none is stored, and kept afterwards.
        String uuid = (String) mMySharedPreferences.getValue("uuid", "");

        if (TextUtils.isEmpty(uuid)) {
            mMySharedPreferences.putValue("uuid", CommUtils.getUniqueID(getActivity()));
        }
        // Both setups need views already bound: mSmartRefresh is found through mRootView, and rv
        // through ButterKnife in onCreateView.
        iniEvent();

        initSceneAdapter();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends event delivery, then stops the player if one was ever created.
        EventBus.getDefault().unregister(this);
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses when the fragment leaves the foreground, and the spinner stops with it
        // if it was turning.
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
            if (mpv.isRotating()) {
                mpv.stop();
            }

        }
    }

    @Override
    public void httpCallback(ResourceResponse response) {
        // Registration waits for the first list answer. The check avoids registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (response.isSuccess()) {
            // Refresh replaces the list and load-more appends to it and advances the page. The
            // playing row is re-highlighted by its old index, so it only matches if the row keeps
            // its position; an index past the end of the new list is forgotten.
            if (mCurAction == ACTION_LOADMORE) {
                // Paging advances only here, after a successful load-more. A failed one keeps
                // mCurPage, so the next attempt asks for the same page.
                mCurPage++;
                mResponseList.addAll(response.getList());
            } else {
                mResponseList = response.getList();
            }
            // Example: the playing row was 5 and a refresh returns 3 items, so 5 >= 3 and the row
            // is forgotten. With 10 items, row 5 is highlighted again.
            if (mTempPosPlay >= mResponseList.size())
                mTempPosPlay = -1;
            if (mTempPosPlay != -1)
                mResponseList.get(mTempPosPlay).setSelect(true);
            mSceneAdapter.setNewData(mResponseList);
        }
        // Called on success and on failure alike, so the refresh or load-more animation always
        // ends.
        httpError(null);
    }

    /**
     * Ends the refresh or load-more animation, choosing which by mCurAction.
     */
    @Override
    public void httpError(String error) {
        if (mCurAction == ACTION_REFRESH) {
            mSmartRefresh.finishRefresh();
        } else if (mCurAction == ACTION_LOADMORE) {
            mSmartRefresh.finishLoadMore();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the login click, and keeps the binding in unbinder1 for
        // onDestroyView.
        unbinder1 = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields after the view is gone. A second unbind would throw.
        unbinder1.unbind();
    }

    /**
     * The login banner opens LoginActivity.
     */
    @OnClick(R.id.tv_login_now)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_login_now:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
        }

    }

    private void iniEvent() {
        // Refresh resets to page 1; load-more asks for mCurPage + 1.
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener(){
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mCurPage=1;
                mCurAction=ACTION_REFRESH;
                requestResourceData(false,"");

            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mCurAction=ACTION_LOADMORE;
                requestResourceData(true,"");
            }
        });
    }
}
