/*
 * Plays a list of items passed in the intent one at a time, with previous, next, play/pause and a
 * pop-up list for jumping to any item. Every playback path goes through playRecord, which hands
 * the current item's content to an AudioPlayer. The player reports back through MyHandler: on
 * start it updates the disc view, title and background, and on completion it simulates a next or
 * start tap depending on the loop mode. Each change of item also asks the presenter for that
 * item's collect state, and the title bar's right text toggles it. Both replies arrive in the
 * httpCallback overloads, which update mStar and the star's selected state.
 */
package com.jalvivan.sleep.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.mobiwise.playerview.MusicPlayerView;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.adapter.PlayerMusicListAdapter;
import com.jalvivan.sleep.base.BaseMvpActivity;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.response.BookInfo;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.ui.activity.contract.BuddhistSoundListContract;
import com.jalvivan.sleep.ui.activity.presenter.BuddhistSoundListPresenter;
import com.jalvivan.sleep.utils.GlideUtil;
import com.jalvivan.sleep.utils.TitleBarUtils;
import com.jalvivan.sleep.utils.ToastUtils;
import com.jalvivan.sleep.utils.audio.AudioPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MusicPlayerActivity extends BaseMvpActivity<BuddhistSoundListPresenter> implements BuddhistSoundListContract.View, View.OnClickListener {

    /**
     * Intent extra keys: LIST_DATA carries a serializable ArrayList of BookListInfo items and
     * CHOOSE_INDEX the position to start from, both read in initViewAndData.
     */
    public static String LIST_DATA = "list_data";
    public static String CHOOSE_INDEX = "choose_index";
    private ImageView mIvPlayerPrevious;
    private ImageView mIvPlayerNext;
    private ImageView mIvPlayerStart;
    private LinearLayout mLlListLayout;
    private RecyclerView mRvList;
    private ImageView mIvPlayerList;
    private PlayerMusicListAdapter mPlayerMusicListAdapter;
    /**
     * The playlist, always indexed with mCurrentItemIndex, so that index must stay within
     * 0..size-1 except for the brief -1 set on wrap-around in MyHandler.
     */
    private List<DailyReadingListResponse.BookListInfo> mBookListInfos = new ArrayList<>();
    private DailyReadingListResponse mBuddhistSoundListResponse;
    /**
     * Created lazily by playRecord on the first play, so it stays null until something is played,
     * which is why onPause and onDestroy check for null.
     */
    private AudioPlayer mAudioPlayer;
    private int mCurrentItemIndex;
    /**
     * Bound to the main looper, so AudioPlayer messages are handled on the UI thread where the
     * views can be changed.
     */
    private final MyHandler mHandler = new MyHandler(Looper.getMainLooper(), this);
    private MusicPlayerView mMusicPlayerView;
    private ImageView mIvPlayerMode;
    private ImageView mIvBg;
    /**
     * The iv_looper click always sets these two flags as opposites. Looper mode means completion
     * advances to the next item; single mode means completion replays the current one.
     */
    private boolean mIsLooperPlayer = true;
    private boolean mIsSinglePlayer = false;
    private TextView mTvClose;
    /**
     * Collect state of the current item: 1 means collected and any other value means not
     * collected. It is set from server replies and from the title bar click.
     */
    private int mStar = 0;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_music_player;
    }

    @Override
    protected void initViewAndData() {
        titleBarUtils = new TitleBarUtils(this);
        titleBarUtils.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mIvPlayerPrevious = findViewById(R.id.iv_player_previous);
        mIvPlayerNext = findViewById(R.id.iv_player_next);
        mIvPlayerStart = findViewById(R.id.iv_player_start);
        mIvPlayerList = findViewById(R.id.iv_player_list);
        mIvPlayerMode = findViewById(R.id.iv_looper);
        mTvClose = findViewById(R.id.tv_close);
        mLlListLayout = findViewById(R.id.ll_list_layout);
        mRvList = findViewById(R.id.rv_list);
        mMusicPlayerView = findViewById(R.id.mpv);
        mIvBg = findViewById(R.id.iv_bg);
        mIvPlayerPrevious.setOnClickListener(this);
        mIvPlayerNext.setOnClickListener(this);
        mIvPlayerStart.setOnClickListener(this);
        mIvPlayerList.setOnClickListener(this);
        mIvPlayerMode.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
        titleBarUtils.getRight_textview().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A selected star means the item is collected, so a click sends 2 to remove it;
                // otherwise it sends 1 to add it.
                mStar = titleBarUtils.getRight_textview().isSelected() ? 2 : 1;
                requestCollect(mStar);
            }
        });
        // The extra must be present and hold at least one item, and CHOOSE_INDEX (default 0) must
        // fall inside the list, because initMusicPlayer and requestItemStar index into it right
        // away.
        mBookListInfos.addAll((ArrayList<DailyReadingListResponse.BookListInfo>) getIntent().getSerializableExtra(LIST_DATA));
        mCurrentItemIndex = getIntent().getIntExtra(CHOOSE_INDEX, 0);
        initAdapter();
        initMusicPlayer();
        requestItemStar();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_player_previous:
                if (mCurrentItemIndex - 1 >= 0) {
                    // Only one item is marked as playing: all flags are cleared before the new
                    // current item is set, and the adapter is refreshed below to show the change.
                    for (int i = 0; i < mBookListInfos.size(); i++) {
                        mBookListInfos.get(i).setPlaying(false);
                    }
                    mCurrentItemIndex--;
                    mBookListInfos.get(mCurrentItemIndex).setPlaying(true);
                    // Progress is reset before the new track starts; the maximum is set later,
                    // when MSG_PLAYING arrives.
                    mMusicPlayerView.setProgress(0);
                    playRecord(mBookListInfos.get(mCurrentItemIndex).getContent());
                    requestItemStar();
                }
                mPlayerMusicListAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_player_start:
                // The disc's rotation stands for the playing state. Rotating means playing, so a
                // tap pauses; otherwise the current item's content is passed to playRecord again.
                if (mMusicPlayerView.isRotating()) {
                    mMusicPlayerView.stop();
                    mIvPlayerStart.setSelected(false);
                    mAudioPlayer.pause();
                } else {
                    mIvPlayerStart.setSelected(true);
                    playRecord(mBookListInfos.get(mCurrentItemIndex).getContent());
                }
                break;
            case R.id.iv_player_next:
                // At the last item nothing advances here; in looper mode, MyHandler handles
                // wrap-around before it clicks this button.
                if (mCurrentItemIndex + 1 < mBookListInfos.size()) {
                    for (int i = 0; i < mBookListInfos.size(); i++) {
                        mBookListInfos.get(i).setPlaying(false);
                    }
                    mCurrentItemIndex++;
                    mBookListInfos.get(mCurrentItemIndex).setPlaying(true);
                    mMusicPlayerView.setProgress(0);
                    playRecord(mBookListInfos.get(mCurrentItemIndex).getContent());
                    requestItemStar();
                }
                mPlayerMusicListAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_player_list:
                mLlListLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_close:
                mLlListLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_looper:
                // Each tap flips between looper and single mode, and the selected icon marks
                // single mode.
                if (mIsLooperPlayer) {
                    mIsSinglePlayer = true;
                    mIsLooperPlayer = false;
                    mIvPlayerMode.setSelected(true);
                } else {
                    mIsLooperPlayer = true;
                    mIsSinglePlayer = false;
                    mIvPlayerMode.setSelected(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求收藏书籍状态
     *
     * @param collectState 收藏状态, 1 为收藏
     */
    private void requestCollect(int collectState) {
        // Reads the adapter's data at the current index, so mCurrentItemIndex must match a row the
        // adapter shows.
        DailyReadingListResponse.BookListInfo bookListInfo = mPlayerMusicListAdapter.getData().get(mCurrentItemIndex);
        mPresenter.changeCollect(bookListInfo.getId(), collectState + "");
    }

    @Override
    public void httpError(String error) {

    }

    @Override
    public void httpCallback(BaseResponse baseResponse) {

        // The outcome is judged from mStar as it was set before the request. With mStar 1 the star
        // becomes selected and an "added" message shows; with 2 the star is cleared. On failure
        // the star keeps its state.
        if (baseResponse.isSuccess()) {

            if (mStar != 1) {
                titleBarUtils.getRight_textview().setSelected(false);
                ToastUtils.longShowStr(this, "取消收藏成功");
            } else {
                titleBarUtils.getRight_textview().setSelected(true);
                ToastUtils.longShowStr(this, "添加收藏成功");
            }

        }
    }

    @Override
    public void httpCallback(DailyReadingListResponse baseResponse) {
    }

    private TitleBarUtils titleBarUtils;

    @Override
    public void httpCallback(BookInfo bookInfo) {

        // If the reply failed, mStar keeps its previous value and the star is redrawn from it.
        if (bookInfo.isSuccess()) {
            mStar = bookInfo.getResult().getStar();
        }

        if (mStar != 1) {
            titleBarUtils.getRight_textview().setSelected(false);
        } else {
            titleBarUtils.getRight_textview().setSelected(true);
        }
    }

    public void requestItemStar() {
        // Asks the presenter for the current item's state. The reply comes back through
        // httpCallback(BookInfo), which sets mStar and the star icon.
        mPresenter.setHistoryState(mBookListInfos.get(mCurrentItemIndex).getId());

    }


    /**
     * Static and holding only a weak reference, so queued messages do not keep a finished activity
     * alive; messages that arrive after it is collected are dropped.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<MusicPlayerActivity> mActivityWeakReference;

        private MyHandler(Looper mainLooper, MusicPlayerActivity activity) {
            super(mainLooper);
            mActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MusicPlayerActivity activity = mActivityWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // 播放错误
                    case AudioPlayer.MSG_ERROR:
                        activity.mMusicPlayerView.stop();
                        activity.mIvPlayerStart.setSelected(false);
                        Log.d("MyHandler", "播放:播放错误 ");
                        break;
                    // 播放结束
                    case AudioPlayer.MSG_COMPLETED:
                        // Completion resets the controls first. The mode then chooses the
                        // follow-up by simulating a button tap, so the same code runs as for a
                        // user click.
                        activity.mMusicPlayerView.stop();
                        activity.mIvPlayerStart.setSelected(false);
                        if (activity.mIsLooperPlayer) {
                            if (activity.mCurrentItemIndex == activity.mBookListInfos.size() - 1) {
                                // the next click advances by one, so this starts again at the first item
                                activity.mCurrentItemIndex = -1;
                            }
                            activity.mIvPlayerNext.performClick();
                        } else if (activity.mIsSinglePlayer) {
                            // In single mode the disc has just stopped rotating, so this click
                            // takes the play branch and starts the same item again.
                            activity.mIvPlayerStart.performClick();
                        }
                        Log.d("MyHandler", "播放:播放结束 ");
                        break;
                    // 播放开始
                    case AudioPlayer.MSG_PLAYING:
                        activity.setBg();
                        // getCoverImgUrl must not return null here, since isEmpty is called on it;
                        // an empty URL keeps the previous cover.
                        String coverImgUrl = activity.mBookListInfos.get(activity.mCurrentItemIndex).getCoverImgUrl();
                        if (!coverImgUrl.isEmpty()) {
                            activity.mMusicPlayerView.setCoverURL(coverImgUrl);
                        }
                        activity.titleBarUtils.setLeftText("      " + activity.mBookListInfos.get(activity.mCurrentItemIndex).getName());
                        // The player's duration divided by 1000 becomes the view's maximum; for
                        // example, 185000 gives 185, with any remainder dropped.
                        activity.mMusicPlayerView.setMax(activity.mAudioPlayer.getDuration() / 1000);
                        activity.mMusicPlayerView.start();
                        activity.mIvPlayerStart.setSelected(true);
                        Log.d("MyHandler", "播放:播放开始 ");
                        break;
                    default:
                        break;
                }
            }

        }
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvList.setLayoutManager(linearLayoutManager);
        mPlayerMusicListAdapter = new PlayerMusicListAdapter(true);
        mPlayerMusicListAdapter.setNewData(mBookListInfos);
        mRvList.setAdapter(mPlayerMusicListAdapter);
        mPlayerMusicListAdapter.setOnClickListener(new PlayerMusicListAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // A list tap jumps straight to the chosen position, starts it, refreshes the star
                // and hides the list panel.
                mCurrentItemIndex = position;
                mMusicPlayerView.setProgress(0);
                playRecord(mBookListInfos.get(mCurrentItemIndex).getContent());
                requestItemStar();
                mLlListLayout.setVisibility(View.GONE);
            }
        });
    }


    private void initMusicPlayer() {
        // Only shows the starting item's cover; playback begins later, when the user presses start
        // or picks an item.
        String coverImgUrl = mBookListInfos.get(mCurrentItemIndex).getCoverImgUrl();
        if (!coverImgUrl.isEmpty()) {
            mMusicPlayerView.setCoverURL(coverImgUrl);
        }
    }

    private void initAudioPlayer() {
        mAudioPlayer = new AudioPlayer(this, mHandler);
    }

    private void playRecord(final String path) {
        // Exceptions from creating or starting the player are printed and not rethrown, so the
        // caller carries on with its UI changes.
        try {
            if (mAudioPlayer == null) {
                initAudioPlayer();
            }
            mAudioPlayer.playUrl(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBg() {
        GlideUtil.loadBg(this, mBookListInfos.get(mCurrentItemIndex).getCoverImgUrl(), mIvBg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when nothing was ever played.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
            // Audio is paused on every pause, but the disc is stopped only if it was rotating, so
            // the start button stays in step with it.
            if (mMusicPlayerView.isRotating()) {
                mMusicPlayerView.stop();
                mIvPlayerStart.setSelected(false);
            }
        }
    }
}
