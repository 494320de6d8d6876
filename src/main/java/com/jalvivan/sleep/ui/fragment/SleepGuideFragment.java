/*
 * Logs in, loads a paged list of sleep-guide audio and plays its items through AudioPlayer, with a
 * MusicPlayerView showing the cover, title, progress and favourite state. initViewAndData starts
 * the chain: login, then on a saved token the audio list and account details are requested, and
 * the list callback fills mMusicList and the adapter. List, previous, next and start clicks set
 * mCurrentItemIndex and call playRecord. AudioPlayer reports back through MyHandler on the main
 * looper, where MSG_PLAYING starts the view and MSG_COMPLETED advances by the loop mode.
 * mCurrentItemIndex, mMusicList and the start button's selected state are shared by every path,
 * and an EventBus message with what 5 stops the current playback before a new item starts.
 */
package com.jalvivan.sleep.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import co.mobiwise.playerview.MusicPlayerView;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.adapter.PlayerMusicListAdapter;
import com.jalvivan.sleep.base.BaseMvpFragment;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.EventMessageBean;
import com.jalvivan.sleep.bean.GetBSListBean;
import com.jalvivan.sleep.bean.GetBookListBean;
import com.jalvivan.sleep.bean.UserInfo;
import com.jalvivan.sleep.dragger.bean.User;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.LoginResponse;
import com.jalvivan.sleep.response.ResourceResponse;
import com.jalvivan.sleep.response.TagResListResponse;
import com.jalvivan.sleep.ui.activity.contract.HomeContractTrue;
import com.jalvivan.sleep.ui.activity.presenter.HomePresenterTrue;
import com.jalvivan.sleep.utils.CommUtils;
import com.jalvivan.sleep.utils.Constants;
import com.jalvivan.sleep.utils.MySharedPreferences;
import com.jalvivan.sleep.utils.TitleBarUtils;
import com.jalvivan.sleep.utils.ToastUtils;
import com.jalvivan.sleep.utils.audio.AudioPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SleepGuideFragment extends BaseMvpFragment<HomePresenterTrue> implements HomeContractTrue.View {

    /**
     * Returns a new instance with no arguments; all state is built later in initViewAndData.
     */
    public static SleepGuideFragment getInstance() {
        return new SleepGuideFragment();
    }

    @BindView(R.id.mpv)
    public MusicPlayerView mpv;

    ImageView iv_Star;
    public ImageView iv_player_previous;
    public ImageView iv_player_start;
    public ImageView iv_player_mode;
    public ImageView iv_player_next;
    public ImageView iv_player_list;
    private TitleBarUtils titleBarUtils;

    private LinearLayout ll_list_layout;
    private TextView tv_close;
    private RecyclerView mRvList;

    /**
     * Values for mCurAction; mCurAction is assigned only here, so the list callback always takes
     * the refresh branch.
     */
    private static int ACTION_REFRESH = 0, ACTION_LOADMORE = 1;
    /**
     * Page last loaded; load-more requests ask for mCurPage + 1, and the list callback raises it
     * only after a load-more response succeeds.
     */
    private int mCurPage = 1;
    /**
     * Index into mMusicList of the item shown and played; MyHandler sets it to -1 for a moment
     * when list-loop wraps around.
     */
    private int mCurrentItemIndex = 0;
    private int mCurAction = ACTION_REFRESH;
    /**
     * resType values that httpCallback(ResourceResponse, String) uses to choose which
     * recommendation list to store.
     */
    private String Type_Video = "1"; // 视频
    private String Type_Book_Song = "4"; //歌曲书单

    private MySharedPreferences mMySharedPreferences;
    private PlayerMusicListAdapter mPlayerMusicListAdapter;
    public static String CHOOSE_INDEX = "choose_index";
    public static String LIST_DATA = "list_data";
    public static String Intent_Tag_List = "tag_list";
    ProgressBar pb_music;
    private ProgressBar pb_music1;

    /**
     * 音频列表
     */
    public List<DailyReadingListResponse.BookListInfo> mMusicList = new ArrayList<>();

    private AudioPlayer mAudioPlayer;
    /**
     * Bound to the main looper so AudioPlayer status messages reach the views on the UI thread.
     */
    private final MyHandler mHandler = new MyHandler(Looper.getMainLooper(), this);


    /**
     * The iv_looper click keeps these two flags opposite; list-loop is the default.
     */
    private boolean mIsLooperPlayer = true;
    private boolean mIsSinglePlayer = false;

    /**
     * Item whose favourite was last toggled, set by the star click before the request goes out.
     */
    private DailyReadingListResponse.BookListInfo mBookListInfo;
    private List<ResourceResponse.ListBean> mVideoRecommendList;
    private List<ResourceResponse.ListBean> mSongBooklist;

    @Override
    public void httpCallback(ResourceResponse resourceBean, String resType) {
        if (resType == Type_Video) {
            mVideoRecommendList = resourceBean.getList();
        } else if (resType == Type_Book_Song) {
            mSongBooklist = resourceBean.getList();
        }
    }

    @Override
    public void httpError(String error) {

    }

    @Override
    public void httpLoveWordTechnogyError(String error) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e("sleep", "是否被隐藏了？" + hidden);
        if (!hidden) {
            Log.e("sleep", "刷新数据吧" + hidden);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        Log.e("sleep", "看得见了");

        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("sleep", "看得见了");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sleep_guide;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void httpCallback(TagResListResponse response) {

    }

    @Override
    public void httpLoveWordTechnogyCallback(DailyReadingListResponse bean) {

    }

    /**
     * Star value sent with the last collect request: 1 adds, 2 removes.
     */
    private int mStar = 0;

    /**
     * The star value comes from mStar set at click time, not from the server. It is applied to
     * the item that was tapped, and the star UI then shows the current item.
     */
    @Override
    public void httpCallback(BaseResponse bean) {
        // A failed response leaves the item and the star UI unchanged.
        if (bean.isSuccess()) {
            if (mStar != 1) {
                //取消收藏
                mBookListInfo.setStar(2);
                SetStarUi();
                ToastUtils.longShowStr(mContext, "取消收藏成功");
            } else {
                //收藏
                mBookListInfo.setStar(1);
                SetStarUi();
                ToastUtils.longShowStr(mContext, "添加收藏成功");
            }
        }
    }

    @Override
    public void httpCallback(LoginResponse bean) {
        // The token is stored first, then the audio page and account details are requested; an
        // empty or failed token ends the chain, so no list loads.
        if (bean.isSuccess()) {
            String token = bean.getResult();
            if (!TextUtils.isEmpty(token)) {
                mMySharedPreferences.putValue("token", token);
                requestSleepGuideAudio(false);
                mPresenter.getAccountInformation();
            }
        }
    }

    @Override
    public void httpCallback(AccountInformationResponse bean) {
        if (bean.isSuccess()) {
            AccountInformationResponse.AccountInformationInfo result = bean.getResult();
            if (result != null) {
                // Membership id, level and due time are saved under these keys for other screens
                // to read.
                mMySharedPreferences.putValue("MemberUser", result.getId());
                mMySharedPreferences.putValue("level", result.getLevel());
                mMySharedPreferences.putValue("dueTime", result.getDueTime());
            }
        }
    }

    /**
     * Refresh replaces the whole list and load-more appends to it. SetStarUi and setBg run only
     * while mCurrentItemIndex is inside the list.
     */
    @Override
    public void httpCallback(DailyReadingListResponse bean) {
        // A failed response or a null list keeps the current list as it is.
        if (bean.isSuccess() && bean.getList() != null) {
            if (mCurAction == ACTION_LOADMORE) {
                mMusicList.addAll(bean.getList());
            } else {
                // Refresh adopts the response's own list object, so later load-more appends go
                // into that list.
                mMusicList = bean.getList();
            }
            mPlayerMusicListAdapter.setNewData(mMusicList);
            // Example: with index 3, a refresh returning 2 items skips the title and cover update,
            // so get(3) is never called.
            if (mCurrentItemIndex < mMusicList.size()) {
                SetStarUi();
                setBg();
            }

            // Example: mCurPage 1, load-more asks for page 2, and success raises mCurPage to 2; a
            // refresh leaves it unchanged.
            if (mCurAction != ACTION_REFRESH) {
                if (mCurAction == ACTION_LOADMORE) {
                    mCurPage += 1;
                }
            }
        }
    }

    @Override
    protected void initViewAndData() {
        // ButterKnife has already bound mpv in onCreateView; these views are looked up by id from
        // the root.
        pb_music = mRootView.findViewById(R.id.pb_music);
        ll_list_layout = mRootView.findViewById(R.id.ll_list_layout);
        mRvList = mRootView.findViewById(R.id.rv_list);
        initAdapter();
        // Preferences must exist before buildLoginUser reads them, so this runs before the login
        // call.
        mMySharedPreferences = new MySharedPreferences(getActivity(), "Shared");

        // Registered once per view here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);

        mPresenter.login(buildLoginUser());

        initTestMusicData();
    }

    /**
     * Vertical list of items; a tap selects that index, resets progress, stops the current
     * playback, plays the new URL and hides the list panel.
     */
    private void initAdapter() {
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPlayerMusicListAdapter = new PlayerMusicListAdapter(true);
        mRvList.setAdapter(mPlayerMusicListAdapter);
        mPlayerMusicListAdapter.setOnClickListener(new PlayerMusicListAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                mCurrentItemIndex = position;
                mpv.setProgress(0);
                // Posts the stop event, which this fragment also receives, so the previous
                // playback stops before playRecord starts the next.
                sendMsgToStopPlay();
                playRecord(mMusicList.get(mCurrentItemIndex).getContent());
                ll_list_layout.setVisibility(View.GONE);
            }
        });
    }

    private void initTestMusicData() {
    }

    /**
     * The star value is sent as a string, e.g. 1 becomes "1".
     */
    private void requestCollect(String resId, int isStar) {
        mPresenter.changeCollect(resId, isStar + "");
    }

    public void onViewClicked() {
    }

    @OnClick({R.id.iv_Star, R.id.iv_looper, R.id.iv_player_start, R.id.iv_player_previous, R.id.iv_player_mode, R.id.iv_player_next, R.id.iv_player_list, R.id.tv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Star:
                // With no items there is nothing to toggle.
                if (mMusicList.isEmpty()) {
                    break;
                }
                DailyReadingListResponse.BookListInfo bookListInfo = mMusicList.get(mCurrentItemIndex);
                mBookListInfo = bookListInfo;
                // Example: star 0 or 2 sends 1 (add); star 1 sends 2 (remove). The UI changes only
                // when the response arrives.
                mStar = bookListInfo.getStar();
                String resId = bookListInfo.getId();
                if (mStar == 0 || mStar == 2) {
                    //收藏
                    mStar = 1;
                } else {
                    //取消收藏
                    mStar = 2;
                }
                requestCollect(resId, mStar);
                break;
            case R.id.iv_looper:
                //播放模式切换
                if (mIsLooperPlayer) {
                    //列表循环转为单曲循环
                    mIsSinglePlayer = true;
                    mIsLooperPlayer = false;
                    iv_player_mode.setSelected(true);
                } else {
                    //单曲循环转为列表循环
                    mIsLooperPlayer = true;
                    mIsSinglePlayer = false;
                    iv_player_mode.setSelected(false);
                }
                break;
            case R.id.iv_player_previous:
                //上一首
                if ((mCurrentItemIndex - 1) >= 0) {
                    // All playing flags are cleared first so that only the new item is marked.
                    for (int i = 0; i < mMusicList.size(); i++) {
                        mMusicList.get(i).setPlaying(false);
                    }
                    mCurrentItemIndex--;
                    mMusicList.get(mCurrentItemIndex).setPlaying(true); //定好当前播放音频位置
                    mpv.setProgress(0);
                    sendMsgToStopPlay();
                    playRecord(mMusicList.get(mCurrentItemIndex).getContent());
                }
                break;
            case R.id.iv_player_start:
                //开始 || 暂停
                if (iv_player_start.isSelected()) {
                    //播放中，将其暂停
                    stopMusic();
                } else {
                    //暂停中，将其开始
                    ToastUtils.shortShowStr(mContext, "资源缓冲中，请稍等~");

                    // Starting calls playUrl again on the current item instead of resuming, and
                    // marks the button selected before MSG_PLAYING arrives.
                    if (mCurrentItemIndex < mMusicList.size()) {
                        sendMsgToStopPlay();
                        playRecord(mMusicList.get(mCurrentItemIndex).getContent());
                        iv_player_start.setSelected(true);
                    }
                }

                break;
            case R.id.iv_player_next:
                // At the last item nothing happens here; wrapping in list-loop mode is done by
                // MyHandler setting the index to -1 first.
                if ((mCurrentItemIndex + 1) < mMusicList.size()) {
                    for (int i = 0; i < mMusicList.size(); i++) {
                        mMusicList.get(i).setPlaying(false);
                    }
                    mCurrentItemIndex++;
                    mMusicList.get(mCurrentItemIndex).setPlaying(true); //定好当前播放音频位置
                    mpv.setProgress(0);
                    sendMsgToStopPlay();
                    playRecord(mMusicList.get(mCurrentItemIndex).getContent());
                }
                break;
            case R.id.iv_player_list:
                //音频列表
                ll_list_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_close:
                ll_list_layout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Event code 5 goes to every EventBus subscriber, this fragment included.
     */
    private void sendMsgToStopPlay() {
        EventMessageBean event = new EventMessageBean("", 5, null);
        EventBus.getDefault().post(event);
    }

    @Subscribe
    public void onEvent(EventMessageBean message) {

        // Codes 5 and 7 both stop playback, but only while the start button is selected.
        if (message.getWhat() == 5) {
            if (iv_player_start != null) {
                if (iv_player_start.isSelected()) {
                    stopMusic();
                }
            }
        } else if (message.getWhat() == 7) {
            if (iv_player_start != null) {
                if (iv_player_start.isSelected()) {
                    stopMusic();
                }
            }
        }
    }

    /**
     * Stops the cover animation, clears the start button and pauses the player; the pause runs
     * only when iv_player_start is non-null.
     */
    private void stopMusic() {
        if (mpv != null) {
            mpv.stop();
            if (iv_player_start != null) {
                iv_player_start.setSelected(false);
                mAudioPlayer.pause();
            }
        }
    }

    private void initMusicPlayer() {
        mpv.setCoverURL(URL_TEST_IMG);
    }

    private static final String URL_TEST_MUSIC = "http://data.example/活水江河鱼主啊愿祢拉着我们的手_1608706086125.mp3";
    private static final String URL_TEST_IMG = "http://data.example/活水江河鱼主啊陶造我_1608706014591.mp3";


    private void initAudioPlayer() {
        mAudioPlayer = new AudioPlayer(mContext, mHandler);
    }


    /**
     * Title and star show before the audio is ready; the player is created on first use, and any
     * exception from playUrl is printed, so the UI stays stopped because no MSG_PLAYING follows.
     */
    private void playRecord(String urlAddress) {
        SetStarUi();
        try {
            if (mAudioPlayer == null) {
                initAudioPlayer();
            }
            mAudioPlayer.playUrl(urlAddress);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Static and holding the fragment through a WeakReference, so queued messages do not keep it
     * alive; messages arriving after it is collected are dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<SleepGuideFragment> mFragmentReference;

        private MyHandler(Looper looper, SleepGuideFragment fragment) {
            super(looper);
            mFragmentReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            SleepGuideFragment fragment = mFragmentReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    // On error playback stops with no move to another item.
                    case AudioPlayer.MSG_ERROR: //播放错误
                        fragment.mpv.stop();
                        fragment.iv_player_start.setSelected(false);
                        Log.d("MyHandler", "播放:播放错误 ");
                        break;
                    case AudioPlayer.MSG_COMPLETED: //播放结束
                        fragment.mpv.stop();
                        fragment.iv_player_start.setSelected(false);


                        //列表循环
                        if (fragment.mIsLooperPlayer) {
                            // In list-loop mode, finishing the last item resets the index to -1
                            // before the simulated next click, which then plays item 0.
                            if (fragment.mCurrentItemIndex == (fragment.mMusicList.size() - 1)) {
                                fragment.mCurrentItemIndex = -1;
                            }
                            fragment.iv_player_next.performClick();
                        } else {
                            //单曲循环
                            if (fragment.mIsSinglePlayer) {
                                fragment.iv_player_start.performClick();
                            }
                        }


                        Log.d("MyHandler", "播放:播放结束 ");

                        break;

                    case AudioPlayer.MSG_PLAYING: //准备好，播放中

                        fragment.setBg();

                        // The duration is divided by 1000 before becoming the view's max; e.g.
                        // 185000 gives 185.
                        fragment.mpv.setMax(fragment.mAudioPlayer.getDuration() / 1000);
                        fragment.mpv.start();
                        fragment.iv_player_start.setSelected(true);
                        Log.d("MyHandler", "播放:播放开始 ");
                        break;
                    // Message code 8 stops playback the same way the pause button does.
                    case 8: //停止播放
                        fragment.stopMusic();
                        break;

                }
            }
        }
    }

    /**
     * Callers must keep mCurrentItemIndex inside mMusicList, or get throws.
     */
    public void setBg() {
        mpv.setCoverURL(mMusicList.get(mCurrentItemIndex).getImageCoverUrl());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped when the fragment is destroyed.
        if (mAudioPlayer != null) {
            // release
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the fragment pauses the audio; if the cover is rotating it stops and the button
        // is cleared, and nothing resumes it on return.
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();

            if (mpv.isRotating()) {
                mpv.stop();
                iv_player_start.setSelected(false);
            }
        }

    }

    Unbinder unbinder, unbinder1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding this root gives mpv and the @OnClick
        // handlers their views.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initViewAndData.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder1.unbind();
    }

    /**
     * 睡眠引导音频列表
     */
    private void requestSleepGuideAudio(boolean isLoadMore) {
        GetBSListBean getBookListBean = new GetBSListBean();
        GetBSListBean.BookListParam bookListParam = new GetBSListBean.BookListParam();
        // Load-more asks for the next page without changing mCurPage, e.g. mCurPage 1 asks for
        // page 2; otherwise the current page is asked for again.
        if (isLoadMore) {
            getBookListBean.setPageNum(mCurPage + 1);
        } else {
            getBookListBean.setPageNum(mCurPage);
        }
        bookListParam.setType(Constants.Type_Audio_Classical);
        getBookListBean.setParam(bookListParam);
        mPresenter.getList(getBookListBean);
    }

    /**
     * 相关视频
     */
    private void requestRecommendVideo(boolean isLoadMore) {
        GetBookListBean getBookListBean = new GetBookListBean();
        GetBookListBean.BookListParam bookListParam = new GetBookListBean.BookListParam();
        if (isLoadMore) {
            getBookListBean.setPageNum(mCurPage + 1);
        } else {
            getBookListBean.setPageNum(mCurPage);
        }
        // Pages of 5 with resType "11" and contentType "1"; the result comes back through the
        // presenter to httpCallback.
        getBookListBean.setPageSize(5);
        bookListParam.setResType("11");
        bookListParam.setContentType("1");
        getBookListBean.setParam(bookListParam);
        mPresenter.getRecommondList(getBookListBean);
    }

    /**
     * 相关书单
     */
    private void requestRecommendSongBook(boolean isLoadMore) {
        GetBookListBean getBookListBean = new GetBookListBean();
        GetBookListBean.BookListParam bookListParam = new GetBookListBean.BookListParam();
        if (isLoadMore) {
            getBookListBean.setPageNum(mCurPage + 1);
        } else {
            getBookListBean.setPageNum(mCurPage);
        }
        // Pages of 6 with resType "12" and contentType "4".
        getBookListBean.setPageSize(6);
        bookListParam.setResType("12");
        bookListParam.setContentType("4");
        getBookListBean.setParam(bookListParam);
        mPresenter.getRecommondList(getBookListBean);
    }

    private void SetStarUi() {
        // Reads the item at mCurrentItemIndex, so the index must be in range; star 1 shows
        // selected, any other value shows unselected.
        DailyReadingListResponse.BookListInfo bookListInfo = mMusicList.get(mCurrentItemIndex);
        String textTitle = bookListInfo.getTextTitle();
        String stDesc = bookListInfo.getStDesc();
        mpv.setTitleAndDes(textTitle, stDesc);
        if (bookListInfo.getStar() != 1) {
            iv_Star.setSelected(false);
        } else {
            iv_Star.setSelected(true);
        }
    }

    private User buildLoginUser() {
        User user = new User();
        UserInfo userInfo = new UserInfo();
        // Logged in with a stored userId: the loginType picks WeChat (type 3), "0" for account and
        // password (type 0), or QQ (type 4), and any other value leaves the type unset. Logged in
        // with no userId: type 2 with the stored or newly built uuid. Not logged in: type 2 with
        // the stored uuid, which may be empty.
        if (CommUtils.isLogin(getActivity())) {
            String type = (String) mMySharedPreferences.getValue("loginType", "");
            String userId = (String) mMySharedPreferences.getValue("userId", "");
            if (TextUtils.isEmpty(userId)) {
                String uuid = (String) mMySharedPreferences.getValue("uuid", "");
                if (TextUtils.isEmpty(uuid)) {
                    uuid = CommUtils.getUniqueID(getActivity());
                }
                userInfo.setType(2);
                userInfo.setUnionInfo(uuid);
                // Wipes every stored preference, including the uuid. The uuid value already copied
                // into userInfo is still sent.
                mMySharedPreferences.clear();
            } else {
                if (Wechat.NAME.equals(type)) {
                    userInfo.setType(3);
                    userInfo.setUnionInfo(userId);
                } else if ("0".equals(type)) {
                    String password = (String) mMySharedPreferences.getValue("password", "");
                    String account = (String) mMySharedPreferences.getValue("account", "");
                    userInfo.setType(0);
                    userInfo.setPassword(password);
                    userInfo.setAccount(account);
                } else if (QQ.NAME.equals(type)) {
                    userInfo.setType(4);
                    userInfo.setUnionInfo(userId);
                }
            }
        } else {
            String uuid = (String) mMySharedPreferences.getValue("uuid", "");
            userInfo.setType(2);
            userInfo.setUnionInfo(uuid);
        }
        // The app id is set in every branch.
        userInfo.setAppId("YOUR_WECHAT_APP_ID");
        user.setParam(userInfo);
        return user;
    }
}
