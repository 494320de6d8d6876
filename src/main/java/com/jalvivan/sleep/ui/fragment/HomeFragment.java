/*
 * Home screen fragment that drives a single audio queue. On start it builds a login request from
 * stored preferences; a successful login stores the token and asks for the first page of audio
 * items and the account details, and the returned list becomes mMusicList. The player buttons and
 * horizontal swipes move mCurrentItemIndex and play through a lazily created AudioPlayer. That
 * player reports its state to MyHandler on the main thread, which updates the MusicPlayerView and
 * decides whether to continue. EventBus events switch to and from playing one outside item, and
 * the timer dialog starts a countdown thread that ends playback.
 */
package com.jalvivan.sleep.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import co.mobiwise.playerview.MusicPlayerView;

import com.jalvivan.sleep.MyApplication;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.adapter.CourseTextAdapter;
import com.jalvivan.sleep.adapter.TimeAdapter;
import com.jalvivan.sleep.base.BaseMvpFragment;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.EventMessageBean;
import com.jalvivan.sleep.bean.GetBSListBean;
import com.jalvivan.sleep.bean.UserInfo;
import com.jalvivan.sleep.dragger.bean.User;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.LoginResponse;
import com.jalvivan.sleep.response.ResourceResponse;
import com.jalvivan.sleep.response.TagResListResponse;
import com.jalvivan.sleep.ui.activity.MusicPlayerActivity;
import com.jalvivan.sleep.ui.activity.contract.HomeContractTrue;
import com.jalvivan.sleep.ui.activity.presenter.HomePresenterTrue;
import com.jalvivan.sleep.utils.AudioMngHelper;
import com.jalvivan.sleep.utils.CommUtils;
import com.jalvivan.sleep.utils.Constants;
import com.jalvivan.sleep.utils.MyDividerItemDecoration;
import com.jalvivan.sleep.utils.MySharedPreferences;
import com.jalvivan.sleep.utils.TitleBarUtils;
import com.jalvivan.sleep.utils.ToastUtils;
import com.jalvivan.sleep.utils.audio.AudioPlayer;
import com.jalvivan.sleep.view.VerticalSeekBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the queue's current title and description, playback controls, a volume slider and page
 * dots. It is also the presenter's view, receiving login, account, list and resource replies
 * through the httpCallback overloads.
 */
public class HomeFragment extends BaseMvpFragment<HomePresenterTrue> implements HomeContractTrue.View {

    /**
     * Index into mMusicList of the item being played. It is shared by start, next, previous and
     * the player-list intent, and MyHandler sets it to -1 so that the next step wraps to 0.
     */
    private int mCurrentItemIndex;
    public ImageView iv_looper;
    public ImageView iv_player_start;
    public ImageView iv_player_previous;
    public ImageView iv_player_next;
    public ImageView iv_player_list;
    public MusicPlayerView mpv;
    public ImageView iv_voice;
    public VerticalSeekBar sb_voice;
    public ImageView iv_bg;
    /**
     * Page number sent by requestMusicResource; a load-more request asks for the page after this
     * one without changing it.
     */
    private int mCurPage = 1;
    //行为标识，正在刷新数据
    private static int ACTION_REFRESH = 0;
    //行为标识-正在加载更多数据
    private static int ACTION_LOADMORE = 1;
    private int mCurAction = ACTION_REFRESH;
    /**
     * Intent extra keys; LIST_DATA and CHOOSE_INDEX carry the queue and the chosen index to
     * MusicPlayerActivity.
     */
    public static String LIST_DATA = "list_data";
    public static String  CHOOSE_INDEX =  "choose_index";
    public static String Intent_Tag_List = "tag_list";

    /**
     * Compared with the type argument of httpCallback(ResourceResponse, String) to pick which list
     * receives the response.
     */
    private String Type_Video = "1";
    private String Type_Book_Song = "4";
    private List<ResourceResponse.ListBean> mSongBooklist;
    private List<ResourceResponse.ListBean> mVideoRecommendList;
    Unbinder unbinder;
    AudioMngHelper audioHelper;
    private GestureDetector mGestureDetector;

    /**
     * Swipe thresholds checked in SwipeGestureListener.onFling: minimum travel along one axis and
     * minimum fling speed on that axis.
     */
    private int minDistance = 100;
    private int minVelocity = 10;
    private TitleBarUtils titleBarUtils;
    /**
     * Picker values filled in initViewAndData: hours 0 to 12 and minutes 0 to 60.
     */
    private List<Integer> mHourList;
    private List<Integer> mMinuteList;
    Unbinder unbinder1;
    private MySharedPreferences mMySharedPreferences;

    private DailyReadingListResponse.BookListInfo mBookListInfo;
    /**
     * The playing queue. It starts empty, so start, list and timer actions that need an item do
     * nothing until httpCallback(DailyReadingListResponse) replaces it.
     */
    public List<DailyReadingListResponse.BookListInfo> mMusicList= new ArrayList<>();
    /**
     * Bound to the main looper, so messages from AudioPlayer and from the countdown thread are
     * handled on the UI thread.
     */
    private final MyHandler mHandler = new MyHandler(Looper.getMainLooper(),this);
    /**
     * mIsLooperPlayer makes completion move on to the next item; mIsSinglePlayer, set by EventBus
     * event 4, makes completion replay the same item.
     */
    private boolean mIsLooperPlayer=true;
    private boolean mIsSinglePlayer=false;
    private int mStar =0;
    /**
     * Countdown length in milliseconds, written by the MyThread constructor and read in its run().
     */
    private int mTimerMillis;
    /**
     * Current countdown thread. It is interrupted when a new timer is confirmed or the fragment is
     * destroyed, so only one countdown stays live.
     */
    private Thread mTimer;
    private static final String URL_TEST_MUSIC = "http://media.example/audio_1608706086125.mp3";
    /**
     * Created on first playback by playRecord or playOtherRecord; until then stopMusic and
     * onDestroy skip it.
     */
    private AudioPlayer mAudioPlayer;
    /**
     * Path of the outside item from event 4. While mIsScene is true, startMusic replays this path
     * instead of the queue item.
     */
    private String mMusicPathScene;
    /**
     * Dot index kept equal to mCurrentItemIndex after next or previous; only indices 0 to 3 light
     * a dot.
     */
    private int mPos_Dot = 0;
    private boolean mIsScene=false;



    @Override
    public void httpCallback(AccountInformationResponse response) {
        // Runs after a successful login and writes the member id, level and due time into the
        // "Shared" preferences only when a result object is present.
        if (response.isSuccess()){
            AccountInformationResponse.AccountInformationInfo information = response.getResult();
            if (information != null) {
                mMySharedPreferences.putValue("MemberUser",information.getId());
                mMySharedPreferences.putValue("level",information.getLevel());
                mMySharedPreferences.putValue("dueTime",information.getDueTime());
            }
        }
    }

    @Override
    public void httpCallback(LoginResponse response) {
        // Only a successful reply with a non-empty token saves it and then sends the two follow-up
        // requests. Page mCurPage is requested, not the next one.
        if (response.isSuccess()) {
            String token = response.getResult();
            if (!TextUtils.isEmpty(token)) {
                mMySharedPreferences.putValue("token", token);
                requestMusicResource(false);
                mPresenter.getAccountInformation();
            }
        }
    }

    /**
     * Appends four entries that carry only a content URL, so their title and description stay
     * unset when setPlayData shows them.
     */
    private void initTestMusicData(){
        DailyReadingListResponse.BookListInfo bookListInfo =new DailyReadingListResponse.BookListInfo();
        bookListInfo.setContent("http://media.example/audio_1608706086125.mp3");
        mMusicList.add(bookListInfo);
        DailyReadingListResponse.BookListInfo bookListInfo1 =new DailyReadingListResponse.BookListInfo();
        bookListInfo1.setContent("http://media.example/audio_1608706014591.mp3");
        mMusicList.add(bookListInfo1);
        DailyReadingListResponse.BookListInfo bookListInfo2 =new DailyReadingListResponse.BookListInfo();
        bookListInfo2.setContent("http://media.example/audio_1608705954022.mp3");
        mMusicList.add(bookListInfo2);
        DailyReadingListResponse.BookListInfo bookListInfo3 =new DailyReadingListResponse.BookListInfo();
        bookListInfo3.setContent("http://media.example/audio_1608705927521.mp3");
        mMusicList.add(bookListInfo3);
    }

    /**
     * Chooses the login identity. Not logged in, or logged in without a stored userId, gives type
     * 2 with a uuid. Otherwise loginType picks type 3 (WeChat, userId), 0 (stored account and
     * password) or 4 (QQ, userId).
     */
    private User buildLoginUser(){
        User user = new User();
        UserInfo userInfo = new UserInfo();
        //判断登录过没
        if (CommUtils.isLogin(getActivity())) {
            //登录过，再判断登录方式（0账号密码，3微信，4 QQ）
            String loginType = (String) mMySharedPreferences.getValue("loginType", "");
            String userId = (String) mMySharedPreferences.getValue("userId", "");
            // This branch clears the whole "Shared" preferences only after the uuid has been read
            // or generated, so the request still carries it.
            if (TextUtils.isEmpty(userId)) {
                //有可能账号登录了，但是没有保存userId（特殊情况）
                String uuid = (String) mMySharedPreferences.getValue("uuid", "");
                if (TextUtils.isEmpty(uuid)) {
                    uuid = CommUtils.getUniqueID(getActivity());
                }
                //按未登录处理，传递uuid
                userInfo.setType(2);
                userInfo.setUnionInfo(uuid);
                mMySharedPreferences.clear();
            } else {
                if (Wechat.NAME.equals(loginType)) {
                    userInfo.setType(3);
                    userInfo.setUnionInfo(userId);
                } else if ("0".equals(loginType)) {
                    String password = (String) mMySharedPreferences.getValue("password", "");
                    String email = (String) mMySharedPreferences.getValue("account", "");
                    userInfo.setType(0);
                    userInfo.setPassword(password);
                    userInfo.setAccount(email);
                } else if (QQ.NAME.equals(loginType)) {
                    userInfo.setType(4);
                    userInfo.setUnionInfo(userId);
                }
            }

        } else {
            //1.需要传 uuid 2.需要传type=2 3.需要进行登录
            String uuid = (String) mMySharedPreferences.getValue("uuid", "");
            userInfo.setType(2);
            userInfo.setUnionInfo(uuid);
        }
        // The app id is set on every branch before the user info is wrapped.
        userInfo.setAppId("YOUR_WECHAT_APP_ID");
        user.setParam(userInfo);
        return user;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e("sleep","是否被隐藏了？"+hidden);
        if (!hidden){
            Log.e("sleep","刷新数据吧"+hidden);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        Log.e("sleep","看得见了");
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("sleep","看得见了");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds ButterKnife to the view returned by the base class. The binder is kept in
        // unbinder1 and released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    public void showToast(String msg) {
        ToastUtils.shortShowStr(getActivity(), msg);
    }

    View v_dot1;
    View v_dot2;
    View v_dot3;
    View v_dot4;
    TextView tv_desc;
    TextView tv_title;

    /**
     * Clears all four dots, then selects one. A position outside 0 to 3 leaves every dot cleared,
     * e.g. moving to index 4.
     */
    public void setSelectDot(int pos) {
        v_dot1.setSelected(false);
        v_dot2.setSelected(false);
        v_dot3.setSelected(false);
        v_dot4.setSelected(false);
        switch (pos) {
            case 0:
                v_dot1.setSelected(true);
                break;
            case 1:
                v_dot2.setSelected(true);
                break;
            case 2:
                v_dot3.setSelected(true);
                break;
            case 3:
                v_dot4.setSelected(true);
                break;
        }
    }

    @Override
    protected void initViewAndData() {
        // Preferences must exist before buildLoginUser reads them. The EventBus registration here
        // is matched by the unregister in onDestroyView.
        mMySharedPreferences = new MySharedPreferences(getActivity(), "Shared");
        audioHelper = new AudioMngHelper(mContext);
        EventBus.getDefault().register(this);
        mPresenter.login(buildLoginUser());
        // Continuous mode is the default; false suppresses the toast at startup.
        selectLooperPlay(false);
        mGestureDetector = new GestureDetector(getActivity(), new SwipeGestureListener());

        // Touches on the root view go to the gesture detector. Fling detection depends on
        // SwipeGestureListener returning true from onDown.
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });
        mHourList = new ArrayList<>();
        // Thirteen hour values, 0 through 12, used by both dialogs.
        for (int i = 0; i < 13; i++) {
            mHourList.add(i);
        }
        mMinuteList = new ArrayList<>();
        // Sixty-one minute values, 0 through 60.
        for (int i = 0; i < 61; i++) {
            mMinuteList.add(i);
        }
        setSelectDot(0);
        // Every progress change, including one not made by the user, is passed straight to
        // setVoice100.
        sb_voice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                audioHelper.setVoice100(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    public void setBg(){
    }

    /**
     * 购买弹窗
     */
    private void showPurchaseResourceDialog() {
        View view = View.inflate(mContext, R.layout.dialog_vip_course, null);
        RecyclerView rvCourse = view.findViewById(R.id.rv_tree_course);
        RecyclerView rvMinute = view.findViewById(R.id.rv_minute);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        Button button = view.findViewById(R.id.bt_purchase_resource);
        TextView tv_course_name = view.findViewById(R.id.tv_course_name);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        //去掉window背景，这样背景四个角就是全透明了
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        //为了让content撑满
        Window dialogWindow = dialog.getWindow();
        // The attributes are set after show() so they apply to the created window: full display
        // width, pinned to the bottom.
        Display d = this.getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.getWidth();//设置宽度
        p.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(p);//设置生效

        tv_course_name.setText("ourseName");

        rvCourse.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        CourseTextAdapter hourAdapter = new CourseTextAdapter();
        CourseTextAdapter minuteAdapter = new CourseTextAdapter();

        rvMinute.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvMinute.setAdapter(minuteAdapter);
        minuteAdapter.setNewData(mMinuteList);
        rvCourse.setAdapter(hourAdapter);
        hourAdapter.setNewData(mHourList);
        rvCourse.addItemDecoration(new MyDividerItemDecoration(getActivity()));
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /*
     * 定时器弹窗
     * */
    private void showTimerDialog() {
        // Tapping an hour or minute row writes its zero-padded value into tv_hour or tv_minute.
        // Confirming parses those two texts into the countdown.
        View view = View.inflate(getActivity(), R.layout.dialog_date_picket, null);

        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        RecyclerView rv_hour = view.findViewById(R.id.rv_hour);
        RecyclerView rv_minute = view.findViewById(R.id.rv_minute);
        LinearLayout ll_hour = view.findViewById(R.id.ll_hour);
        TextView tv_hour_unit = ll_hour.findViewById(R.id.tv_hour_unit);
        TextView tv_hour = ll_hour.findViewById(R.id.tv_hour_num);
        TextView tv_unit_minute = view.findViewById(R.id.tv_unit_minute);
        TextView tv_minute = view.findViewById(R.id.tv_name_minute);
        tv_unit_minute.setText("分");
        TimeAdapter hourAdapter = new TimeAdapter("时");
        TimeAdapter minuteAdapter = new TimeAdapter("分");
        rv_hour.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_hour.setAdapter(hourAdapter);
        hourAdapter.setNewData(mHourList);

        hourAdapter.setOnClickListener(new TimeAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                Integer hour = mHourList.get(position);
                // Pads single digits to two characters, e.g. 7 becomes "07" and 12 stays "12";
                // both forms parse back to the same number.
                if (hour < 10) {
                    tv_hour.setText("0" + hour);
                } else {
                    tv_hour.setText("" + hour);
                }

            }

            @Override
            public void onClick(int position, FrameLayout ll_select) {

            }
        });


        rv_minute.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_minute.setAdapter(minuteAdapter);
        minuteAdapter.setNewData(mMinuteList);
        minuteAdapter.setOnClickListener(new TimeAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                Integer minute = mMinuteList.get(position);
                if (minute < 10) {
                    tv_minute.setText("0" + minute);
                } else {
                    tv_minute.setText("" + minute);
                }
            }

            @Override
            public void onClick(int position, FrameLayout ll_select) {

            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        AlertDialog dialog = builder.create();
        //去掉window背景，这样背景四个角就是全透明了
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        //为了让content撑满
        Window dialogWindow = dialog.getWindow();
        Display d = this.getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.getWidth();//设置宽度
        // Unlike the purchase dialog, this window also takes the full display height.
        p.height = d.getHeight();//设置高度

        p.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(p);//设置生效
        //读取当前日期
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Confirm switches to continuous mode and restarts the current queue item when one exists.
        // It then replaces any running countdown. Both texts must hold whole numbers at this
        // point, because MyThread parses them in its constructor.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLooperPlay(true);
                if (!mMusicList.isEmpty()) {
                    playRecord(mMusicList.get(mCurrentItemIndex).getContent());
                }
                // Interrupting the old thread makes its loop return within about a second, so it
                // never posts its stop message.
                if (mTimer != null) {
                    mTimer.interrupt();
                }
                mTimer = new Thread(new MyThread(tv_hour,tv_minute));
                mTimer.start();
                ToastUtils.shortShowStr(getActivity(),"定时设置成功！");
                dialog.dismiss();
            }
        });

    }

    @OnClick({R.id.iv_player_start, R.id.iv_player_previous, R.id.iv_player_next, R.id.iv_alarm, R.id.iv_voice, R.id.iv_looper, R.id.iv_player_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_player_start:
                if (iv_player_start.isSelected()){
                    stopMusic();
                }else {
                    startMusic();
                }
                break;
            case R.id.iv_player_previous:
                playPreviousMusic();
                break;
            case R.id.iv_player_next:
                playNextMusic();
                break;
            case R.id.iv_player_list:
                // Playback stops before the activity opens. The activity receives a new ArrayList
                // of the queue and the current index.
                if (!mMusicList.isEmpty()) {
                    stopMusic();
                    startActivity(new Intent(getActivity(), MusicPlayerActivity.class).putExtra(LIST_DATA, new ArrayList<>(mMusicList)).putExtra(CHOOSE_INDEX, mCurrentItemIndex));
                }
                break;
            case R.id.iv_alarm:
                showTimerDialog();
                break;
            case R.id.iv_looper:
                // Toggles between play-once and continuous mode based on the looper icon's current
                // state.
                if (iv_looper.isSelected()) {
                    selectOnlyPlay();
                } else {
                    selectLooperPlay(true);
                }
                break;
            case R.id.iv_voice:
                // INVISIBLE hides the slider but keeps its layout space.
                if (iv_voice.isSelected()) {
                    iv_voice.setSelected(false);
                    sb_voice.setVisibility(View.INVISIBLE);
                } else {
                    iv_voice.setSelected(true);
                    sb_voice.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Play-once mode: completion no longer advances, unless single-item mode is on; see MyHandler.
     */
    private void selectOnlyPlay() {
        ToastUtils.shortShowStr(getActivity(), "播完即停模式！");
        mIsLooperPlayer = false;
        fl_looper.setSelected(false);
        iv_looper.setSelected(false);
    }
    FrameLayout fl_looper;
    ImageView ivAlarm;
    /**
     * Both the frame and the icon are marked selected so their drawables show continuous mode.
     */
    private void selectLooperPlay(boolean isShowTip) {
        if (isShowTip) {
            ToastUtils.shortShowStr(getActivity(), "持续播放模式！");
        }
        mIsLooperPlayer = true;
        fl_looper.setSelected(true);
        iv_looper.setSelected(true);
    }

    /**
     * Decides by whether the player view is rotating rather than by the button state.
     */
    private void playOrStopMusic() {
        if (mpv.isRotating()) {
            System.out.print("时间：关闭时间");
            stopMusic();
        }else {
            startMusic();
        }
    }

    private void startMusic() {
        // Returns without any change when there is neither an outside item nor a queue. The button
        // is selected before playback starts, and MyHandler starts the view once MSG_PLAYING
        // arrives.
        if (!mIsScene && mMusicList.isEmpty()) {
            return;
        }
        System.out.print("时间：打开时间");
        iv_player_start.setSelected(true);
        if (mIsScene) {
            playRecord(mMusicPathScene);
        }else {
            playRecord(mMusicList.get(mCurrentItemIndex).getContent());
        }
        // Posts event 7 on every start; stopMusic posts 6.
        EventMessageBean bean = new EventMessageBean("", 7, null);
        EventBus.getDefault().post(bean);
    }

    private void stopMusic() {
        // Does nothing until the player has been created, so before the first playback the button
        // state is left unchanged.
        if (mpv!=null && iv_player_start!=null ) {
            if (mAudioPlayer != null) {
                mpv.stop();
                iv_player_start.setSelected(false);
                mAudioPlayer.pause();
                EventMessageBean bean = new EventMessageBean("", 6, null);
                EventBus.getDefault().post(bean);
            }
        }
    }

    private void playNextMusic() {
        // Does nothing at the last index. MyHandler sets the index to -1 on completion so that,
        // for example, a 3-item queue finishing index 2 continues at index 0.
        if (mCurrentItemIndex + 1 < mMusicList.size()) {
            // Every item's playing flag is cleared before setPlayData marks the new one, so only
            // one item is ever flagged.
            for (int i = 0; i < mMusicList.size(); i++) {
                mMusicList.get(i).setPlaying(false);
            }
            mPos_Dot = mCurrentItemIndex + 1;
            setSelectDot(mPos_Dot);
            mCurrentItemIndex = mCurrentItemIndex + 1;
            setPlayData();
            mpv.setProgress(0);
            playRecord(mMusicList.get(mCurrentItemIndex).getContent());
        }

    }
    /**
     * Marks the current item as playing and shows its description and title; mCurrentItemIndex
     * must be a valid index.
     */
    private void setPlayData(){
        DailyReadingListResponse.BookListInfo bookListInfo =mMusicList.get(mCurrentItemIndex);
        bookListInfo.setPlaying(true);
        tv_desc.setText(bookListInfo.getStDesc());
        tv_title.setText(bookListInfo.getTextTitle());
    }


    private void playPreviousMusic() {
        // At index 0 nothing happens; previous does not wrap to the end.
        if (mCurrentItemIndex - 1 >= 0) {
            for (int i = 0; i < mMusicList.size(); i++) {
                mMusicList.get(i).setPlaying(false);
            }
            mPos_Dot = mCurrentItemIndex - 1;
            setSelectDot(mPos_Dot);
            mCurrentItemIndex = mCurrentItemIndex - 1;
            mMusicList.get(mCurrentItemIndex).setPlaying(true);
            mpv.setProgress(0);
            setPlayData();

            playRecord(mMusicList.get(mCurrentItemIndex).getContent());
        }
    }

    private void initAudioPlayer() {
        // Handing mHandler to the player routes its completed, playing and error messages to
        // MyHandler.
        mAudioPlayer = new AudioPlayer(mContext, mHandler);
    }

    private void playOtherRecord( ResourceResponse.ListBean course) {
        // Plays one item that is not in the queue. mIsScene stays true afterwards, so later starts
        // replay this path until event 5 or a swipe clears it. Exceptions are printed and
        // swallowed.
        String coverImgUrl = course.getCoverImgUrl();
        mMusicPathScene = course.getContent();
        tv_title.setText(course.getName());
        tv_desc.setText(course.getStDesc());
        try {
            if (mAudioPlayer == null) {
                initAudioPlayer();
            }
            mIsScene=true;
            mAudioPlayer.playUrl(mMusicPathScene);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void playRecord(String musicPath) {
        // Creates the player on first use. Any exception from the lookup or from playUrl is
        // printed and swallowed, leaving the button state as the caller set it.
        try {
            if (mAudioPlayer == null) {
                initAudioPlayer();
            }
            DailyReadingListResponse.BookListInfo  bookListInfo =mMusicList.get(mCurrentItemIndex);

            mAudioPlayer.playUrl(musicPath);
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    private void requestMusicResource(boolean isLoadMore) {
        // Asks the presenter for one page of Constants.Type_Audio_Classical items. With isLoadMore
        // and mCurPage 1, page 2 is requested.
        GetBSListBean getBSListBean = new GetBSListBean();
        GetBSListBean.BookListParam bookListParam=new GetBSListBean.BookListParam();
        if (isLoadMore) {
            getBSListBean.setPageNum(mCurPage+1);
        } else {
            getBSListBean.setPageNum(mCurPage);
        }
        bookListParam.setType(Constants.Type_Audio_Classical);
        getBSListBean.setParam(bookListParam);
        mPresenter.getList(getBSListBean);
    }

    @Subscribe
    public void onEvent(EventMessageBean bean) {
        if (bean.getWhat() == 4) {
            ResourceResponse.ListBean musicItem = bean.getMusicItem();
            if (musicItem!=null){
                selectLooperPlay(true);
                mIsSinglePlayer=true;
                if (iv_player_start==null){
                    return;
                }
                iv_player_start.setSelected(true);
                playOtherRecord(musicItem);
            }else {
                startMusic();
            }
        } else if (bean.getWhat() == 5) {
            mIsScene=false;
            mIsSinglePlayer=false;
            if (iv_player_start==null){
                return;
            }
            if (iv_player_start.isSelected()) {
                stopMusic();
            }
        }
    }

    @Override
    public void httpCallback(DailyReadingListResponse response) {
        // Only a successful, non-empty list replaces the queue. The first item's text is shown,
        // but nothing is played here.
        if (response.isSuccess() && response.getList() != null && !response.getList().isEmpty()) {
            mMusicList = response.getList();
            DailyReadingListResponse.BookListInfo bookListInfo =mMusicList.get(0);
            tv_desc.setText(bookListInfo.getStDesc());
            tv_title.setText(bookListInfo.getTextTitle());
        }
    }



    @Override
    public void httpCallback(TagResListResponse response) {

    }

    @Override
    public void httpCallback(ResourceResponse response,String type) {
        if (type == Type_Video) {
            mVideoRecommendList = response.getList();
        } else if (type == Type_Book_Song) {
            mSongBooklist = response.getList();
        }

    }


    @Override
    public void httpError(String error) {

    }

    @Override
    public void httpLoveWordTechnogyCallback(DailyReadingListResponse dailyReadingListResponse) {

    }

    @Override
    public void httpLoveWordTechnogyError(String errorStr) {

    }

    @Override
    public void httpCallback(BaseResponse baseResponse) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder1.unbind();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.interrupt();
        }
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
            if (mpv!=null && mpv.isRotating()) {
                mpv.stop();
                iv_player_start.setSelected(false);
            }
        }
        if (mAudioPlayer!=null){
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Countdown started by the timer dialog. The constructor runs on the UI thread at confirm
     * time; run() waits on the background thread and then ends playback.
     */
    public class MyThread implements Runnable{
        private final TextView tv_hour;
        private final TextView tv_minute;

        public MyThread(TextView tv_hour, TextView tv_minute) {
            this.tv_hour = tv_hour;
            this.tv_minute = tv_minute;
            int hour = Integer.parseInt(tv_hour.getText().toString());
            int minu = Integer.parseInt(tv_minute.getText().toString());
            // Hours and minutes to milliseconds, e.g. "01" and "30" give 3600000 + 1800000 =
            // 5400000. The value goes into the fragment field that run() reads.
            mTimerMillis = hour * 60 * 60*1000+minu * 60*1000;
        }

        @Override
        public void run() {
            System.out.println("时间："+ mTimerMillis);
            // In steps of a second, so that a timer set again or a closed screen ends this one.
            for (long end = SystemClock.uptimeMillis() + mTimerMillis; SystemClock.uptimeMillis() < end; ) {
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                SystemClock.sleep(Math.min(1000, end - SystemClock.uptimeMillis()));
            }
            // getActivity() is null once the fragment is detached; then the mode switch and toast
            // are skipped, but the stop message is still sent.
            if (getActivity()!=null){
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        selectOnlyPlay();
                        ToastUtils.shortShowStr(getActivity(),"时间到！");
                    }
                });
            }
            // Message 8 reaches MyHandler on the main thread, which calls stopMusic.
            Message msg = new Message();
            msg.what=8;
            mHandler.sendMessage(msg);
        }
    }


    private void initMusicPlayer() {
    }


    /**
     * Static, holding only a weak reference, so queued messages do not keep the fragment alive;
     * messages arriving after it is collected are dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<HomeFragment> mFragmentReference;

        private MyHandler(Looper looper, HomeFragment fragment) {
            super(looper);
            mFragmentReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeFragment fragment = mFragmentReference.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                //播放结束
                case AudioPlayer.MSG_COMPLETED:
                    fragment.mpv.stop();
                    fragment.iv_player_start.setSelected(false);
                    if (fragment.mIsLooperPlayer) {
                        // In queue mode, finishing the last item sets the index to -1, so the
                        // simulated next click plays index 0.
                        if (!fragment.mIsSinglePlayer && fragment.mCurrentItemIndex == fragment.mMusicList.size() - 1) {
                            fragment.mCurrentItemIndex=-1;
                        }
                        if (fragment.mIsSinglePlayer) {
                            // The button was just deselected, so this click goes to startMusic and
                            // replays the same item: mMusicPathScene while mIsScene is true.
                            fragment.iv_player_start.performClick();
                        }else {
                            fragment.iv_player_next.performClick();
                        }
                    }else if (fragment.mIsSinglePlayer){
                        // Single-item mode repeats even in play-once mode.
                        fragment.iv_player_start.performClick();
                    }
                    Log.d("MyHandler", "播放:播放结束 ");
                    break;
                //播放开始
                case AudioPlayer.MSG_PLAYING:

                    // A pending force stop swallows exactly one playing message and clears the
                    // flag, so the view does not start.
                    if (((MyApplication)fragment.getActivity().getApplication()).ismForceStop()) {
                        MyApplication.setmForceStop(false);
                        return;
                    }
                    fragment.setBg();
                    // The view's maximum is the player's getDuration() divided by 1000.
                    fragment.mpv.setMax(fragment.mAudioPlayer.getDuration()/1000);
                    fragment.mpv.start();
                    fragment.iv_player_start.setSelected(true);
                    Log.d("MyHandler", "播放:播放开始 ");
                    break;
                //播放错误
                case AudioPlayer.MSG_ERROR:
                    fragment.mpv.stop();
                    fragment.iv_player_start.setSelected(false);

                    Log.d("MyHandler", "播放:播放错误 ");
                    break;
                //定时结束
                case 8:
                    fragment.stopMusic();
                    break;
            }
        }
    }

    /**
     * Horizontal flings change track: moving left by more than minDistance, e.g. x 500 to 350 at
     * speed 20, goes to the next item, and moving right goes to the previous one. Both leave scene
     * and single-item mode, while vertical flings do nothing.
     */
    public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true here keeps GestureDetector tracking the gesture so onFling can fire.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if ((e1.getX() - e2.getX()) > minDistance && Math.abs(velocityX) > minVelocity) {
                playNextMusic();
                showToast("下一首");
                mIsScene=false;
                mIsSinglePlayer=false;
                return false;
            } else if ((e2.getX() - e1.getX()) > minDistance && Math.abs(velocityX) > minVelocity) {
                mIsScene = false;
                mIsSinglePlayer = false;
                playPreviousMusic();
                showToast("上一首");
            } else if ((e1.getY() - e2.getY()) > minDistance && Math.abs(velocityY) > minVelocity) {
            } else if ((e2.getY() - e1.getY()) > minDistance && Math.abs(velocityY) > minVelocity) {
            }

            return false;
        }
    }
}
