/*
 * Drives the "mine" tab: it shows the login name and member label from the "Shared" preferences,
 * and lists up to five favorited articles, audio items and videos. initViewAndData registers with
 * EventBus, builds the three adapters and asks the presenter for the app version. Each
 * onSupportVisible clears the lists and sends one favorites request per resource type. The
 * matching httpCallback routes each result by its first item's type and reveals the sections.
 * Audio play and stop travel as EventMessageBean posts. Logout runs httpCallbackLogin, then
 * loginOut, then clearSP, then finishes the host activity.
 */
package com.jalvivan.sleep.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvivan.sleep.MyApplication;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.adapter.ArticleAdapter;
import com.jalvivan.sleep.adapter.AudioAdapter_Mine;
import com.jalvivan.sleep.adapter.VideoAdapter_Mine;
import com.jalvivan.sleep.base.BaseMvpFragment;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.AppConfigBean;
import com.jalvivan.sleep.bean.CloseLoginMessage;
import com.jalvivan.sleep.bean.EventMessageBean;
import com.jalvivan.sleep.bean.GetHistoryListBean;
import com.jalvivan.sleep.bean.GetStarCookBookListBean;
import com.jalvivan.sleep.bean.MarketPkgsBean;
import com.jalvivan.sleep.bean.UserInfo;
import com.jalvivan.sleep.bean.VersionUpdataBean;
import com.jalvivan.sleep.dragger.bean.User;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.HistoryListResponse;
import com.jalvivan.sleep.response.LoginResponse;
import com.jalvivan.sleep.response.ResourceResponse;
import com.jalvivan.sleep.response.StarListResponse;
import com.jalvivan.sleep.response.VersionUpdataResponse;
import com.jalvivan.sleep.ui.MainActivity;
import com.jalvivan.sleep.ui.MainSettingActivity;
import com.jalvivan.sleep.ui.activity.CollectArticleActivity;
import com.jalvivan.sleep.ui.activity.CollectAudioActivity;
import com.jalvivan.sleep.ui.activity.CollectVideoActivity;
import com.jalvivan.sleep.ui.activity.LoginActivity;
import com.jalvivan.sleep.ui.activity.NotLoginActivity;
import com.jalvivan.sleep.ui.activity.VideoDetailsActivity;
import com.jalvivan.sleep.ui.activity.VipActivity;
import com.jalvivan.sleep.ui.activity.WebContentActivity;
import com.jalvivan.sleep.ui.activity.contract.MineContract;
import com.jalvivan.sleep.ui.activity.presenter.MinePresenter;
import com.jalvivan.sleep.utils.CommUtils;
import com.jalvivan.sleep.utils.Constants;
import com.jalvivan.sleep.utils.ListUtils;
import com.jalvivan.sleep.utils.MySharedPreferences;
import com.jalvivan.sleep.utils.ToastUtils;
import com.jalvivan.sleep.utils.Util;
import com.jalvivan.sleep.view.XCRoundImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import model.UiConfig;
import model.UpdateConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import update.UpdateAppUtils;

/**
 * The view half of MineContract, with its presenter injected in initInject; every presenter result
 * returns through one of the httpCallback overloads or the ChangeCollect and Login callbacks
 * below.
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {
    public XCRoundImageView img_user;
    public TextView tv_user_name;
    public TextView tv_vip;
    private Context mContext;
    private boolean isLogout = false;
    private MySharedPreferences mySharedPreferences;
    private MySharedPreferences mMySharedPreferences;
    private Activity activity;
    private ArrayList<MarketPkgsBean> installedMarketPkgs;
    private String isOpenMember;
    private String level;
    ImageView iv_garbage_study_record;
    private GridLayoutManager layoutManager;
    private List<StarListResponse.ListBean> list;
    private ArticleAdapter mArticleAdapter;
    private AudioAdapter_Mine mAudioAdapter;
    private VideoAdapter_Mine mVideoAdapter;
    private int mIindex;
    /**
     * Index in mAudioList of the audio item marked as playing, or -1 for none; it is reset to -1
     * wherever mAudioList is cleared so it never points into a list that has been refilled.
     */
    private Integer mTempPosPlay = -1;
    private int payType = 1;
    private float price = 0f;
    /**
     * These three lists back the adapters; the audio and video lists gather the results of several
     * requests, while the article list is replaced by its single request's result.
     */
    private List<StarListResponse.ListBean> mArticleStarList = new ArrayList();
    private List<StarListResponse.ListBean> mAudioList = new ArrayList();
    private List<StarListResponse.ListBean> mVideoStarList = new ArrayList<>();


    /**
     * Turned true by the first non-empty favorites result and never set back to false in this
     * class.
     */
    private boolean mIsHasSomething = false;

    /**
     * Asks for the first page of five history entries with an empty param; the result arrives in
     * httpCallback(HistoryListResponse).
     */
    public void getHistoryList() {
        GetHistoryListBean getHistoryListBean = new GetHistoryListBean();
        GetHistoryListBean.ParamBean paramBean = new GetHistoryListBean.ParamBean();
        getHistoryListBean.setPageNum(1);
        getHistoryListBean.setPageSize(5);
        getHistoryListBean.setParam(paramBean);
        mPresenter.getHistoryList(getHistoryListBean);
    }

    /**
     * Only what == 6 has an effect: it clears the playing item's selection flag and refreshes the
     * adapter so its play icon returns to the idle state.
     */
    @Subscribe
    public void onEvent(EventMessageBean eventMessageBean) {
        if (eventMessageBean.getWhat() == 6) {// 取消当前播放项的选中状态
            if (-1 != mTempPosPlay) {
                mAudioList.get(mTempPosPlay).setSelect(false);
                mAudioAdapter.notifyDataSetChanged();
            }
        } else if (eventMessageBean.getWhat() == 8) {
        }
    }
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // Registration must come before any event can be handled; onDestroyView unregisters, so
        // each view lifetime pairs one register with one unregister.
        EventBus.getDefault().register(this);
        mContext = getBindingActivity();
        CommUtils.setImmerseLayout(ll_view, getBindingActivity());
        mySharedPreferences = new MySharedPreferences(mContext, "Shared");
        mMySharedPreferences = new MySharedPreferences(getActivity(), "Shared");
        activity = getActivity();
        initView();

        // All three sections start hidden, and setHasData shows them once any callback delivers
        // data.
        setIsEmptyData(View.GONE);

        getGetAppVersion();

        // The adapters must exist before onSupportVisible runs, because it calls setNewData on all
        // three.
        initBookAdapter();
        initAudioAdapter();
        initVideoAdapter();
    }

    /**
     * The type goes to the presenter as a string; the audio list passes 2, and success comes back
     * in httpCallbackChangeCollect.
     */
    private void requestCollect(String id, int type) {
        mPresenter.changeCollect(id, type + "");
    }

    private void playVideo(StarListResponse.ListBean videoListBean, int position) {
        String name = videoListBean.getName();
        String content = videoListBean.getContent();
        String id = videoListBean.getId();
        Intent intent = new Intent(mContext, VideoDetailsActivity.class);
        intent.putExtra("resId", content);
        intent.putExtra("parentId", videoListBean.getParentId());
        intent.putExtra("title", name);
        intent.putExtra("id", id);
        intent.putExtra("type", videoListBean.getType());
        startActivity(intent);
    }

    private void initVideoAdapter() {
        // An anonymous manager whose canScrollVertically returns true; the orientation is then set
        // to horizontal below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_video.setLayoutManager(layoutManager);
        rv_video.setNestedScrollingEnabled(false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);  // 设置 recyclerview 布局方式为横向布局
        mVideoAdapter = new VideoAdapter_Mine();
        mVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item click is gated on login, and logged-out users are sent to
                // LoginActivity instead.
                if (CommUtils.isLogin(mContext)) {
                    StarListResponse.ListBean videoListBean = mVideoAdapter.getData().get(position);
                    playVideo(videoListBean, position);
                } else {//未登陆
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        rv_video.setAdapter(mVideoAdapter);
    }
    private void initAudioAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        rv_audio.setLayoutManager(layoutManager);
        rv_audio.setNestedScrollingEnabled(false);

        layoutManager.setOrientation(RecyclerView.HORIZONTAL);  // 设置 recyclerview 布局方式为横向布局
        mAudioAdapter = new AudioAdapter_Mine();
        mAudioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!CommUtils.isLogin(mContext)) {//未登陆
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Three overloads are used: the lock frame click, the play icon click and the favorite
        // click.
        mAudioAdapter.setOnClickListener(new AudioAdapter_Mine.OnClickListener() {
            @Override
            public void onClick(int position, FrameLayout fl_lock) {
                List<StarListResponse.ListBean> data = mAudioAdapter.getData();
                // An item flagged mIsLast is the trailing placeholder appended by
                // updateCollectData; the cast assumes the host activity is MainActivity.
                if (data.get(position).ismIsLast()) {//空白按钮
                    ((MainActivity) getActivity()).onSelectedScene();//跳转书单
                } else {
                    if (CommUtils.isLogin(mContext)) {//已登录
                        Intent intent = new Intent(mContext, WebContentActivity.class);
                        // The whole favorite bean is passed under the "url" key rather than a
                        // string.
                        intent.putExtra("url", data.get(position));
                        mContext.startActivity(intent);
                    } else {//未登陆
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onClick(int positon, ImageView imgShow) {
                // Toggles playback. Example: item 2 is playing (mTempPosPlay = 2) and item 0 is
                // tapped while unselected, so item 2 is deselected, item 0 selected, events 4 and
                // 7 are posted and mTempPosPlay becomes 0. Tapping item 0 again finds it selected,
                // posts 5 and resets mTempPosPlay to -1.
                StarListResponse.ListBean audioListBean = mAudioList.get(positon);
                ResourceResponse.ListBean bean = new ResourceResponse.ListBean();
                bean.setContent(audioListBean.getContent());
                bean.setCoverImgUrl(audioListBean.getCoverImgUrl());
                bean.setName(audioListBean.getName());
                // The bean is built from a favorites entry, so its star value is fixed at 1.
                bean.setStar(1);
                bean.setStDesc(audioListBean.getStDesc());
                if (imgShow.isSelected()) {
                    audioListBean.setSelect(false);
                    EventMessageBean eventMessageBean1 = new EventMessageBean("", 5, bean);
                    EventBus.getDefault().post(eventMessageBean1);

                    mTempPosPlay = -1;
                } else if (!imgShow.isSelected()) {
                    // Selection flags are only moved when a different item is tapped, so at most
                    // one item stays selected.
                    if (mTempPosPlay != positon) {
                        if (mTempPosPlay != -1)
                            mAudioList.get(mTempPosPlay).setSelect(false);
                        audioListBean.setSelect(true);
                    }
                    EventMessageBean eventMessageBean = new EventMessageBean("", 4, bean);
                    EventBus.getDefault().post(eventMessageBean);
                    eventMessageBean = new EventMessageBean("", 7, bean);
                    EventBus.getDefault().post(eventMessageBean);
                    ToastUtils.shortShowStr(mContext, "开始播放");

                    mTempPosPlay = positon;

                }

                // Re-setting the same list makes the adapter redraw every row from the updated
                // select flags.
                mAudioAdapter.setNewData(mAudioList);

            }

            // Toggles the favorite state of the tapped audio item; on success the whole audio
            // section is reloaded.
            @Override
            public void onClick(int position) {
                String resId = mAudioAdapter.getData().get(position).getId();
                requestCollect(resId,2);
            }
        });
        rv_audio.setAdapter(mAudioAdapter);

    }
    /**
     * Runs each time the tab becomes visible. Each list is cleared and pushed to its adapter
     * before the requests go out, so stale rows vanish at once and the appending callbacks cannot
     * duplicate entries. Example: modern audio returning 3 items and classical returning 2 leaves
     * mAudioList with 5, in arrival order.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initLoginView();
        mArticleStarList.clear();
        requestCollectArticleData();
        mArticleAdapter.setNewData(mArticleStarList);
        mAudioList.clear();
        mTempPosPlay = -1;
        mAudioAdapter.setNewData(mAudioList);
        requestCollectModernAudioData();
        requestCollectClassicalAudioData();
        if (mVideoStarList!=null)mVideoStarList.clear();
        mVideoAdapter.setNewData(mVideoStarList);
        // Four video requests, one per video resType; httpCallback accepts the same four strings.
        requestCollectVideoData("26");
        requestCollectVideoData("24");
        requestCollectVideoData("25");
        requestCollectVideoData("23");

        // The member label is refreshed here as well as in onResume.
        showHyXx();
    }

    /**
     * Shows the stored user name when logged in, otherwise the not-logged-in prompt, and re-reads
     * the installed market packages.
     */
    private void initLoginView() {
        if (CommUtils.isLogin(mContext)) {
            String userIcon = (String) mySharedPreferences.getValue("userIcon", "");
            String userName = (String) mySharedPreferences.getValue("userName", "");
            tv_user_name.setText(userName);

        } else {
            tv_user_name.setText("未登录，登录更精彩");

        }
        installedMarketPkgs = CommUtils.getInstalledMarketPkgs(mContext);
    }
    /**
     * The request builders differ only in resType; each asks for page 1 with five entries, so a
     * section shows at most five items per type.
     */
    private void requestCollectArticleData() {
        GetStarCookBookListBean getStarCookBookListBean = new GetStarCookBookListBean();
        GetStarCookBookListBean.ParamBean paramBean = new GetStarCookBookListBean.ParamBean();
        getStarCookBookListBean.setPageNum(1);
        getStarCookBookListBean.setPageSize(5);
        paramBean.setResType(Constants.Type_Article);
        getStarCookBookListBean.setParam(paramBean);
        mPresenter.getCollectList(getStarCookBookListBean);
    }
    private void requestCollectModernAudioData() {
        GetStarCookBookListBean getStarCookBookListBean = new GetStarCookBookListBean();
        GetStarCookBookListBean.ParamBean paramBean = new GetStarCookBookListBean.ParamBean();
        getStarCookBookListBean.setPageNum(1);
        getStarCookBookListBean.setPageSize(5);
        paramBean.setResType(Constants.Type_Audio_Modern);
        getStarCookBookListBean.setParam(paramBean);
        mPresenter.getCollectList(getStarCookBookListBean);
    }
    private void requestCollectClassicalAudioData() {
        GetStarCookBookListBean getStarCookBookListBean = new GetStarCookBookListBean();
        GetStarCookBookListBean.ParamBean paramBean = new GetStarCookBookListBean.ParamBean();
        getStarCookBookListBean.setPageNum(1);
        getStarCookBookListBean.setPageSize(5);
        paramBean.setResType(Constants.Type_Audio_Classical);
        getStarCookBookListBean.setParam(paramBean);
        mPresenter.getCollectList(getStarCookBookListBean);
    }
    /**
     * The resType string is sent as given, and results are matched back to it by item type in
     * httpCallback.
     */
    private void requestCollectVideoData(String index) {
        GetStarCookBookListBean getStarCookBookListBean = new GetStarCookBookListBean();
        GetStarCookBookListBean.ParamBean paramBean = new GetStarCookBookListBean.ParamBean();
        getStarCookBookListBean.setPageNum(1);
        getStarCookBookListBean.setPageSize(5);
        paramBean.setResType(index);
        getStarCookBookListBean.setParam(paramBean);
        mPresenter.getCollectList(getStarCookBookListBean);
    }
    /**
     * Articles use a vertical list, unlike the horizontal audio and video rows.
     */
    private void initBookAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_book.setLayoutManager(layoutManager);
        rv_book.setNestedScrollingEnabled(false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);  // 设置 recyclerview 布局方式为纵向布局
        mArticleAdapter = new ArticleAdapter();
        mArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommUtils.isLogin(mContext)) {//已登录
                    startActivity(new Intent(mContext, WebContentActivity.class).putExtra("url", mArticleAdapter.getData().get(position)));
                } else {//未登陆
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }

            }
        });
        rv_book.setAdapter(mArticleAdapter);

    }

    /**
     * Results of all favorites requests arrive here in any order. An empty list returns early,
     * leaving its section untouched. The first item's type picks the target: articles replace
     * their list, while audio (two requests) and video (four requests) append. Example: video
     * results of 2 items for "23" and 1 for "25" leave mVideoStarList with 3.
     */
    @Override
    public void httpCallback(StarListResponse data) {
        List<StarListResponse.ListBean> list = data.getList();
        if (ListUtils.isEmpty(list)) {
            return;
        }
        String type = list.get(0).getType();
        if (type.equals(Constants.Type_Article)) {
            mArticleStarList = list;
            mArticleAdapter.setNewData(list);
            isHasSomething(mArticleStarList);
        } else if (type.equals(Constants.Type_Audio_Classical) || type.equals(Constants.Type_Audio_Modern)) {
            mAudioList.addAll(list);
            mAudioAdapter.setNewData(mAudioList);
            isHasSomething(mAudioList);
        }else if(type.equals("23")||type.equals("26")||type.equals("24")||type.equals("25"))
        {
            mVideoStarList.addAll(list);
            mVideoAdapter.setNewData(mVideoStarList);
            isHasSomething(mVideoStarList);
        }

    }

    /**
     * Any non-empty list reveals all three sections together and hides the empty view.
     */
    private void isHasSomething(List<StarListResponse.ListBean> data) {
        if (!ListUtils.isEmpty(data)) {
            mIsHasSomething = true;
            setHasData();
        }

    }
    /**
     * A non-empty list gets a trailing placeholder with mIsLast set, which the audio lock click
     * treats as a jump to the scene list; an empty list shows iv_empty.
     */
    private void updateCollectData(StarListResponse data) {
        list = data.getList();
        if (list.size() > 0) {
            StarListResponse.ListBean listBean = new StarListResponse.ListBean();
            listBean.setmIsLast(true);
            list.add(listBean);
        }
        if (list.size()<1)
        {
            iv_empty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Chooses the login identity: type 2 with a uuid for guests or logged-out users, 3 with userId
     * for a Wechat login, 4 with userId for a QQ login. A login with no stored userId is treated
     * as a guest, with CommUtils.getUniqueID as the fallback when no uuid is stored.
     */
    private User buildLoginUser() {
        User user = new User();
        UserInfo info = new UserInfo();
        if (CommUtils.isLogin(getActivity())) {
            String loginType = (String) mMySharedPreferences.getValue("loginType", "");
            String userId = (String) mMySharedPreferences.getValue("userId", "");
            if (TextUtils.isEmpty(userId)) {//游客
                String uuid = (String) mMySharedPreferences.getValue("uuid", "");
                if (TextUtils.isEmpty(uuid))
                    uuid = CommUtils.getUniqueID(getActivity());
                info.setType(2);
                info.setUnionInfo(uuid);
                // Clears every key in this preferences store after the uuid has been read into
                // info.
                mMySharedPreferences.clear();

            } else if (Wechat.NAME.equals(loginType)) {
                info.setType(3);
                info.setUnionInfo(userId);
            } else if (QQ.NAME.equals(loginType)) {
                info.setType(4);
                info.setUnionInfo(userId);
            }

        } else {
            String uuid = (String) mMySharedPreferences.getValue("uuid", "");
            info.setType(2);
            info.setUnionInfo(uuid);
        }
        info.setAppId("YOUR_WX_APP_ID");
        user.setParam(info);
        return user;
    }
    Unbinder unbinder;
    LinearLayout ll_vip;
    public LinearLayout ll_view;
    public RecyclerView rv_book;
    public RecyclerView rv_audio;
    public RecyclerView rv_video;
    ImageView iv_empty;
    LinearLayout ll_empty;
    FrameLayout fl_audio;
    FrameLayout fl_video;
    FrameLayout fl_article;
    private void initView() {
        installedMarketPkgs = CommUtils.getInstalledMarketPkgs(mContext);

    }

    /**
     * First sets visibility from isOpenMember: "0" hides the label and row, "1" shows them, and
     * any other value leaves them as they are. It then picks the text. Level "9" returns the
     * permanent label, while "4" and "2" return the yearly or monthly label with the days left
     * from Util.timeCompare(dueTime). Example: level "2" with 12 days gives "月度会员/剩余12天". Zero or
     * negative days, other levels or a logged-out user get the default prompt.
     */
    private String showTvVip(String level, String dueTime) {
        /* 关于会员信息的显示*/
        boolean isLogin = (boolean) mySharedPreferences.getValue("isLogin", false);
        isOpenMember = (String) mySharedPreferences.getValue("isOpenMember", "");
        // isOpenMember is written from the server's ifPay value in the version callback; until
        // then it reads as empty, and neither branch runs.
        if (isOpenMember.equals("0")) {
            tv_vip.setVisibility(View.INVISIBLE);
            ll_vip.setVisibility(View.INVISIBLE);
        } else if (isOpenMember.equals("1")) {
            tv_vip.setVisibility(View.VISIBLE);
            ll_vip.setVisibility(View.VISIBLE);
        }
        if (isLogin) {
            if (!TextUtils.isEmpty(level)) {
                long dTime = Util.timeCompare(dueTime);
                if ("9".equals(level)) {
                    return "永久会员";
                } else if ("4".equals(level)) {
                    if (dTime <= 0) {
                        return "暂无会员，去开通";
                    }
                    return String.format("年度会员/剩余%d天", dTime);
                } else if ("2".equals(level)) {
                    if (dTime <= 0) {
                        return "暂无会员，去开通";
                    }
                    return String.format("月度会员/剩余%d天", dTime);
                }
            } else {
                if ("1".equals(isOpenMember)) {

                }
            }
        }
        return "暂无会员，去开通";
    }

    /**
     * Dispatches clicks by view id, with login-gated entries sent to LoginActivity.
     */
    public void onViewClicked(View view) {

        Intent intent;
        switch (view.getId()) {

            case R.id.img_setting://设置
                intent = new Intent(mContext, MainSettingActivity.class);
                // Settings is opened for a result with request code 10.
                startActivityForResult(intent, 10);
                break;

            case R.id.ll_login://登录
                if (!CommUtils.isLogin(mContext)) {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_vip://会员
                if (CommUtils.isLogin(mContext)) {
                    intent = new Intent(mContext, VipActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_more_article:
                if (CommUtils.isLogin(mContext)) {
                    Intent intent1 = new Intent(getActivity(), CollectArticleActivity.class);
                    intent1.putExtra("list", (Serializable) mArticleStarList);
                    startActivity(intent1);
                } else {
                    intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_more_audio:
            {
                Intent intent1 = new Intent(getActivity(), CollectAudioActivity.class);
                // The audio screen gets the same combined audio list under both keys.
                intent1.putExtra("list_album", (Serializable) mAudioList);
                intent1.putExtra("list_scene", (Serializable) mAudioList);
                startActivity(intent1);}
                break;
            case R.id.tv_more_video:
            {
                Intent intent1 = new Intent(getActivity(), CollectVideoActivity.class);
                intent1.putExtra("list", (Serializable) mVideoStarList);
                startActivity(intent1);}
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Page tracking starts here and is ended in onPause under the same page name.
        MobclickAgent.onPageStart("我的Fragment"); //统计页面
        // Re-reads level and dueTime so a membership stored while another screen was in front
        // shows on return.
        showHyXx();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("我的Fragment");
    }

    /* 显示会员信息*/
    private void showHyXx() {
        // level and dueTime are written by httpCallback(AccountInformationResponse) and removed by
        // clearSP, and those missing values produce the default prompt.
        level = (String) mySharedPreferences.getValue("level", "");
        String dueTime = (String) mySharedPreferences.getValue("dueTime", "");
        String vipinfo = showTvVip(level, dueTime);
        tv_vip.setText(vipinfo);
    }

    @Override
    public void httpCallback(VersionUpdataResponse info) {
        if (info.isSuccess()) {
            VersionUpdataResponse.VersionUpdataInfo result = info.getResult();
            if (result != null) {
                //会员是否收费
                String appConfig = result.getAppConfig();
                if (!TextUtils.isEmpty(appConfig)) {
                    AppConfigBean appConfigBean = JSON.parseObject(appConfig, AppConfigBean.class);
                    String ifPay = appConfigBean.getIfPay();
                    mySharedPreferences.putValue("isOpenMember", ifPay);
                }
                VersionUpdataResponse.UpdateVInfo updateV = result.getUpdateV();
                if (updateV != null) {
                    if (!TextUtils.isEmpty(updateV.getUrl())) {
                        mySharedPreferences.putValue("apkUrl", updateV.getUrl());
                        String vRemark = result.getvRemark();
                        String vType = result.getvType();

                        UiConfig uiConfig = new UiConfig();
                        uiConfig.setUiType("CUSTOM");
                        uiConfig.setCustomLayoutId(R.layout.update_version);

                        UpdateConfig updateConfig = new UpdateConfig();
                        if ("1".equals(vType)) {//是否强更
                            updateConfig.setForce(true);
                        } else {
                            updateConfig.setForce(false);

                        }

                        UpdateAppUtils
                                .getInstance()
                                .apkUrl(updateV.getUrl())
                                .uiConfig(uiConfig)
                                .updateConfig(updateConfig)
                                .update();
                    }
                }

            }
        }
    }

    @Override
    public void httpCallback(LoginResponse data) {
        if (data.isSuccess()) {
            String token = data.getResult();
            if (!TextUtils.isEmpty(token)) {
                mMySharedPreferences.putValue("token", token);
                //请求会员信息
                mPresenter.getAccountInformation();

            }
        }
    }

    @Override
    public void httpCallback(AccountInformationResponse data) {
        if (data.isSuccess()) {

            AccountInformationResponse.AccountInformationInfo result = data.getResult();
            if (result != null) {
                mMySharedPreferences.putValue("MemberUser", result.getId());
                mMySharedPreferences.putValue("level", result.getLevel());
                mMySharedPreferences.putValue("dueTime", result.getDueTime());
            }
        }
    }

    @Override
    public void httpCallback(HistoryListResponse data) {
    }

    @Override
    public void httpErrorChangeCollect(String errorMsg) {
        ToastUtils.shortShowStr(mContext, getResources().getString(R.string.erro));
    }

    /**
     * Only audio items call requestCollect, so only the audio section is reloaded. The list is
     * cleared and the index reset first, so the two appending callbacks rebuild it without
     * duplicates.
     */
    @Override
    public void httpCallbackChangeCollect(BaseResponse data) {
        if (data.isSuccess()){
            mAudioList.clear();
            mTempPosPlay = -1;
            mAudioAdapter.setNewData(mAudioList);
            requestCollectModernAudioData();
            requestCollectClassicalAudioData();
            ToastUtils.longShowStr(mContext,"取消收藏成功");

        }
    }

    @Override
    public void httpCallbackLogin(BaseResponse data) {
        if (!data.isSuccess()) {
            ToastUtils.shortShowStr(mContext, data.getMsg());
        } else {
            CloseLoginMessage closeLoginMessage = new CloseLoginMessage();
            closeLoginMessage.setLogin(false);
            EventBus.getDefault().post(closeLoginMessage);

            String loginType = (String) mySharedPreferences.getValue("loginType", "");
            loginOut(loginType);
            MobclickAgent.onProfileSignOff();
        }
    }

    /**
     * QQ and Wechat logins have their ShareSDK authorization removed, and any other login type
     * opens NotLoginActivity. In every case the stored login data is cleared before the host
     * activity finishes with result 10, so the caller sees the cleared state.
     */
    private void loginOut(String loginType) {
        if (QQ.NAME.equals(loginType)) {//退出QQ：
            Platform platform = ShareSDK.getPlatform(QQ.NAME);
            platform.removeAccount(true);//移除授权状态和本地缓存，下次授权会重新授权
            if (isLogout) {//退出登录
                ToastUtils.shortShowStr(mContext, "退出登录成功");
            } else {
//注销
                ToastUtils.shortShowStr(mContext, "注销成功");
            }
        } else if (Wechat.NAME.equals(loginType)) {//退出微信
            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            platform.removeAccount(true);//移除授权状态和本地缓存，下次授权会重新授权
            if (isLogout) {//退出登录
                ToastUtils.shortShowStr(mContext, "退出登录成功");
            } else {
//注销
                ToastUtils.shortShowStr(mContext, "注销成功");
            }

        } else {
            Intent intent = new Intent(mContext, NotLoginActivity.class);
            startActivity(intent);
        }
        clearSP();
        _mActivity.setResult(10);
        _mActivity.finish();
    }

    /**
     * Removes the login and member keys, but token, uuid, apkUrl and isOpenMember are left in the
     * store.
     */
    private void clearSP() {

        mySharedPreferences.remove("userIcon");

        mySharedPreferences.remove("userName");
        mySharedPreferences.remove("loginType");
        mySharedPreferences.remove("isLogin");
        mySharedPreferences.remove("userId");
        mySharedPreferences.remove("MemberUser");
        mySharedPreferences.remove("level");
        mySharedPreferences.remove("dueTime");
        mySharedPreferences.remove("isYg");

    }


    void initPermisson() {
        getGetAppVersion();
    }

    void onPermissionDenied() {
        ToastUtils.shortShowStr(mContext, "权限未授予，部分功能无法使用");
    }

    /**
     * No request is made when the network is unavailable, only a toast. The request carries the
     * app id and the current version name, and the reply arrives in
     * httpCallback(VersionUpdataResponse).
     */
    private void getGetAppVersion() {
        if (!CommUtils.isNetworkAvailable(mContext)) {
            ToastUtils.shortShowStr(getBindingActivity(), Constants.NET_ERROR);
            return;
        }
        VersionUpdataBean updataBean = new VersionUpdataBean();
        updataBean.setParam(new VersionUpdataBean.VersionUpdataInfo("YOUR_WX_APP_ID", CommUtils.getVersionName(mContext)));
        mPresenter.settingVersion(updataBean);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The super call inflates the view from getLayout, and binding must follow it; the
        // unbinder is released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }
    /**
     * Shows or hides the article, audio and video sections together.
     */
    public void setIsEmptyData(int value) {
        fl_article.setVisibility(value);
        fl_audio.setVisibility(value);
        fl_video.setVisibility(value);
    }

    public void setHasData() {
        setIsEmptyData(View.VISIBLE);
        // Showing the sections also hides the empty-state layout, so the two never show together.
        ll_empty.setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        MyApplication.setmForceStop(true);
        super.onStop();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are forwarded to MineFragmentPermissionsDispatcher together with this
        // fragment and the request code.
        MineFragmentPermissionsDispatcher.onRequestPermissionsResult(MineFragment.this, requestCode, grantResults);

    }
}
