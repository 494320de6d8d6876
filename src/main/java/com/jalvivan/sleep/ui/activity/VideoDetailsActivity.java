/*
 * Plays one video in a JzvdStd player, lists related courses under it, and lets the user favorite
 * or share the item. initViewAndData reads the intent extras, fills resInformationInfo, wires the
 * related list, asks the presenter for the node list and the first resource page, and sets up
 * playback. A background thread polls the player and hides the progress bar once playback starts,
 * the retry button appears or the page finishes. Presenter results return through the httpCallback
 * overloads, which fill the related list, update the favorite icon and count, or show a toast. A
 * favorite tap flips isEnshrine before the request is sent, and a failed response flips it back.
 */
package com.jalvivan.sleep.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.adapter.CourseVideoAdapter;
import com.jalvivan.sleep.base.BaseMvpActivity;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.EnshrineBean;
import com.jalvivan.sleep.bean.GetResBean;
import com.jalvivan.sleep.bean.NodeListBean;
import com.jalvivan.sleep.bean.ShareBean;
import com.jalvivan.sleep.response.ChapterResInformationResponse;
import com.jalvivan.sleep.response.EnshrineResponse;
import com.jalvivan.sleep.response.LearningTimeResponse;
import com.jalvivan.sleep.response.NodeListResponse;
import com.jalvivan.sleep.response.ResInformationResponse;
import com.jalvivan.sleep.response.ResourceResponse;
import com.jalvivan.sleep.ui.activity.contract.VideoDetailsContract;
import com.jalvivan.sleep.ui.activity.presenter.VideoDetailsPresenter;
import com.jalvivan.sleep.utils.MySharedPreferences;
import com.jalvivan.sleep.utils.ToastUtils;
import com.jalvivan.sleep.utils.Util;
import com.jalvivan.sleep.view.CustomMedia.JZMediaExo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 视频详情界面
 */
public class VideoDetailsActivity extends BaseMvpActivity<VideoDetailsPresenter> implements VideoDetailsContract.View {
    /**
     * recyclerView and pb must already be non-null when initViewAndData runs, since it uses both
     * without assigning them.
     */
    RecyclerView recyclerView;
    /**
     * Assigned by findViewById in initViewAndData, after the related list is wired. onDestroy, the
     * polling thread and the click handlers all dereference it.
     */
    JzvdStd jzVideo;

    /**
     * When true, each successful favorite change sets result code 10 for the calling page.
     */
    private boolean isScJr;
    private String parentId;
    ProgressBar pb;
    ImageView img_h_sc;
    RelativeLayout rl_gmkg;
    private int selPos;//播放的位置
    private int orderNo;
    private String xjgk;
    private String id;
    private String resId;
    /**
     * 1 means favorited and 2 means not. onViewClicked flips it before sending, and the enshrine
     * callback flips it back on failure, so it only ever holds 1 or 2.
     */
    private int isEnshrine = 2;
    /**
     * Supplies MyRecyclerViewAdapter's row count and each row's selected and locked state.
     */
    private List<NodeListResponse.NodeListBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Its id is reported after a successful share, and its name and detail become the share title
     * and text.
     */
    private ResInformationResponse.ResInformationInfo resInformationInfo = new ResInformationResponse.ResInformationInfo();
    private MySharedPreferences mySharedPreferences;
    private String title;
    private CourseVideoAdapter mCourseAdapter;
    /**
     * Net favorite changes in this session: plus one for each successful add and minus one for
     * each successful removal.
     */
    private int starTimes = 0;
    private int paid = 0;
    private boolean isTs = true;
    /**
     * Resource type used for the related list when the intent carries no "type" extra.
     */
    private String TYPE = "11";

    private boolean mADDataRequestComplete = false; //是否结束广告
    private static int ACTION_REFRESH = 0; //刷新动作
    private static int ACTION_LOADMORE = 1; //加载更多
    /**
     * httpCallback(ResourceResponse) reads this. On ACTION_REFRESH it replaces the list, and on
     * ACTION_LOADMORE it appends the items and advances mCurPage.
     */
    private int mCurAction = ACTION_REFRESH;
    /**
     * One-based number of the last page shown in the related list.
     */
    private int mCurPage = 1;
    private ResourceResponse mResponse;
    private String nodeId;

    @Override
    protected void initInject() {
        // Supplies mPresenter, which initViewAndData and every click handler call, so the
        // presenter is null until this has run.
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.video_details_activity;
    }

    @Override
    protected void onDestroy() {
        // Pauses the player before teardown; onPause has already released all videos by this
        // point.
        jzVideo.onStatePause();
        super.onDestroy();
    }

    // 初始化  绑定控件
    @Override
    protected void initViewAndData() {
        // Kept for toasts, dialogs and intents, including those made from share and click
        // callbacks.
        mContext = this;
        // Preferences file "Shared" is read for apkUrl when sharing and for isOpenMember when
        // binding episode rows.
        mySharedPreferences = new MySharedPreferences(this, "Shared");
        // resId is the video URL that is passed to jzVideo.setUp.
        resId = getIntent().getStringExtra("resId");
        parentId = getIntent().getStringExtra("parentId");
        xjgk = getIntent().getStringExtra("xjgk");
        selPos = getIntent().getIntExtra("pos", 0);
        orderNo = getIntent().getIntExtra("orderNo", 0);
        isScJr = getIntent().getBooleanExtra("isScJr", false);
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        // Only the id, URL and title are filled in here. share() uses the name as the share title
        // and reports the id.
        resInformationInfo.setId(id);
        resInformationInfo.setResContent(resId);
        resInformationInfo.setName(title);

        //相关课程
        mCourseAdapter = new CourseVideoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mCourseAdapter);

        //设置Item +添加点击事件
        mCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's content becomes the next page's resId (video URL), and its id
                // becomes the next page's id.
                ResourceResponse.ListBean listBean = mCourseAdapter.getData().get(position);
                String parentId = listBean.getParentId();
                String title = listBean.getName();
                String resId = listBean.getContent();
                String id = listBean.getId();
                //上一节 下一节
                Intent intent = new Intent(mContext, VideoDetailsActivity.class);
                intent.putExtra("resId", resId);
                intent.putExtra("parentId", parentId);
                intent.putExtra("pos", position);
                intent.putExtra("title", title);
                intent.putExtra("id", id);
                // Carrying type over lets the new page ask for related items of the same type
                // instead of TYPE.
                intent.putExtra("type", listBean.getType());

                // This instance finishes before the next one starts, so going back from the new
                // page does not land here. Only resId, parentId, pos, title, id and type are passed,
                // so orderNo, xjgk and isScJr take their defaults in the new instance.
                finish();
                startActivity(intent);
            }
        });

        // The node list is requested only when a parentId was passed. A null or empty parentId
        // skips the request.
        if (!TextUtils.isEmpty(parentId)) {
            NodeListBean nodeListBean = new NodeListBean();
            nodeListBean.setParam(new NodeListBean.NodeListInfo(parentId));
            mPresenter.getNodeList(nodeListBean);
        }
        String type = getIntent().getStringExtra("type");
        // The first call uses appendData false, so it asks for page mCurPage, which is 1, as a
        // replace.
        requestResourceData(false, type != null ? type : TYPE);

        jzVideo = findViewById(R.id.jzvdStd);
        // Records this id in history before playback begins.
        mPresenter.setHistoryState(id);// 保存历史数据
        // playVideo below calls setUp again with the same URL, an empty title, SCREEN_NORMAL and
        // the JZMediaExo engine, so this call is followed by a second setup.
        jzVideo.setUp(resId,
                title, JzvdStd.SCREEN_FULLSCREEN);// 第一个参数是URL，第二个参数是标题
        jzVideo.startVideo();

        playVideo(JZMediaExo.class);// 切换播放器引擎

        // 等待重试按钮出现后隐藏加载进度条
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Checks once per second. An interrupt is only logged and the loop goes on; the
                // thread ends once the retry button shows, playback starts or the page finishes.
                while (true) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // For example, if playback starts 3.5 s after the thread begins, the fourth
                    // check sees STATE_PLAYING and hides the bar about 4 s in.
                    if (jzVideo.mRetryBtn.getVisibility() == View.VISIBLE || jzVideo.state == JzvdStd.STATE_PLAYING || isFinishing()) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pb.setVisibility(View.GONE);
                            }
                        });
                        break;
                    }
                }
            }
        }.start();

        // Shows the fullscreen button and replaces its handler with the toggle in
        // isWindowFullScreen.
        jzVideo.fullscreenButton.setVisibility(View.VISIBLE);
        jzVideo.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 播放完成状态下不切换
                if (jzVideo.state == JzvdStd.STATE_AUTO_COMPLETE) {
                    return;
                }

                isWindowFullScreen();
            }
        });

    }

    /**
     * Asks for a page of 3 items of the given type. With appendData it requests
     * mCurPage + 1 without changing mCurPage. For example, when mCurPage is 1 it asks for page 2,
     * and mCurPage becomes 2 only when that response arrives with items under ACTION_LOADMORE. The
     * callback picks replace or append from mCurAction, which this method does not set, so callers
     * keep the two in step.
     */
    private void requestResourceData(boolean appendData, String type) {
        // Clears the completion flag before each request goes out.
        mADDataRequestComplete = false;
        GetResBean bean = new GetResBean();
        if (appendData) {
            bean.setPageNum(mCurPage + 1);
        } else {
            bean.setPageNum(mCurPage);
        }
        // Asks for 3 related items per page.
        bean.setPageSize(3);
        GetResBean.ParamBean paramBean = new GetResBean.ParamBean();
        paramBean.setType(type);
        bean.setParam(paramBean);
        mPresenter.getResList(bean);
    }


    /**
     * 全屏
     */
    private void isWindowFullScreen() {
        // Toggles the screen mode: in fullscreen, backPress returns to the previous screen;
        // otherwise the player enters fullscreen.
        if (jzVideo.screen == JzvdStd.SCREEN_FULLSCREEN) {
            //处理正常逻辑 切换上一级
            JzvdStd.backPress();
        } else {
            jzVideo.gotoScreenFullscreen();
        }
    }

    /**
     * Dispatches clicks by view id. img_h_sc and ll_sc share the same favorite toggle.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                this.onBackPressed();
                break;
            case R.id.img_h_sc://横屏
            case R.id.ll_sc:
                // Example: with isEnshrine at 2, a tap sets it to 1 and sends an add request; if
                // the server rejects it, the callback restores 2.
                if (isEnshrine == 1) {
                    isEnshrine = 2;
                } else {
                    isEnshrine = 1;
                }
                EnshrineBean enshrineBean = new EnshrineBean();
                enshrineBean.setParam(new EnshrineBean.EnshrineInfo(id, isEnshrine));
                mPresenter.enshrine(enshrineBean);
                break;
            case R.id.img_fx://弹出分享窗体
                showSelectDialog();
                break;
            // Opens VipActivity with request code 10 and the "spxq" flag and the title as extras.
            case R.id.rl_gmkg:
                Intent intent = new Intent(mContext, VipActivity.class);
                intent.putExtra("spxq", true);
                intent.putExtra("title", title);
                startActivityForResult(intent, 10);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 10 triggers initData, which receives the current nodeId.
        if (resultCode == 10) {
            initData(nodeId);
        }
    }

    /**
     * 进入免费看商品的分享
     */
    private void showDialog() {
        // The dialog is final so the button listener can dismiss it before it starts the Wechat
        // share.
        final AlertDialog dialog;
        View view = View.inflate(mContext, R.layout.fx_mfksp_dialog, null);
        TextView tv_ljyq = view.findViewById(R.id.tv_ljyq);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        dialog = builder.create();
        // Touching outside does not close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        tv_ljyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (Util.isWeixinAvilible(mContext)) {
                    share(Wechat.NAME);
                } else {
                    ToastUtils.shortShowStr(mContext, "请先安装微信应用");
                }
            }
        });
    }

    /**
     * 商品分享
     */
    private void showSelectDialog() {
        final AlertDialog dialog;
        View view = View.inflate(mContext, R.layout.spfx_popupwindow, null);
        LinearLayout ll_qq = view.findViewById(R.id.ll_qq);
        LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        LinearLayout ll_pyq = view.findViewById(R.id.ll_pyq);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        dialog = builder.create();
        dialog.show();
        // The window is adjusted after show(): transparent background, popup animation, pinned to
        // the bottom, and as wide as the default display.
        Display display = getWindowManager().getDefaultDisplay();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);//消除边距
        window.setWindowAnimations(R.style.popupAnimation);
        lp.gravity = Gravity.BOTTOM; //可以设置显示的位置
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
        //qq
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isQQClientAvailable(mContext)) {
                    share(QQ.NAME);
                } else {
                    ToastUtils.shortShowStr(mContext, "请先安装QQ应用");
                }
                // The dialog closes after the tap whether or not the client app was found.
                dialog.dismiss();
            }
        });
        //微信
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isWeixinAvilible(mContext)) {
                    share(Wechat.NAME);
                } else {
                    ToastUtils.shortShowStr(mContext, "请先安装微信应用");
                }
                dialog.dismiss();
            }
        });
        //朋友圈
        ll_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Util.isWeixinAvilible(mContext)) {
                    share(WechatMoments.NAME);
                } else {
                    ToastUtils.shortShowStr(mContext, "请先安装微信应用");
                }
                dialog.dismiss();
            }
        });
    }

    private void share(String name) {
        // A stored apkUrl is used as the share link. When it is empty, the fixed link below is
        // used.
        String apkUrl = (String) mySharedPreferences.getValue("apkUrl", "");
        String imagePath = Util.getAssetsResource(mContext, "share_icon.png", R.mipmap.launcher);
        // name selects the platform: QQ, Wechat or WechatMoments.
        Platform platform = ShareSDK.getPlatform(name);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(resInformationInfo.getDetail());
        sp.setTitle(resInformationInfo.getName());
        sp.setUrl(TextUtils.isEmpty(apkUrl)
                ? "http://app.example/group1/M00/00/00/dxchw18ePbyAT1syAG8-z7YfnuM106.apk" : apkUrl);
        sp.setImagePath(imagePath);
        sp.setShareType(2);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.shortShowStr(mContext, "分享成功");
                ShareBean shareBean = new ShareBean();
                shareBean.setParam(new ShareBean.ShareInfo(resInformationInfo.getId()));
                mPresenter.share(shareBean);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.shortShowStr(mContext, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.shortShowStr(mContext, "取消分享");
            }
        });
        platform.share(sp);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back on key release first lets the player leave fullscreen, then finish closes the page
        // anyway, so one back press always leaves the page even from fullscreen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            //处理返回键逻辑
            JzvdStd.backPress();
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player on each pause, including when VipActivity or a share app comes to
        // the front.
        JzvdStd.releaseAllVideos();
    }


    @Override
    public void httpCallback(ResourceResponse response) {
        // Keeps the latest response even if it failed or was empty.
        mResponse = response;
        if (response.isSuccess()) {
            // An empty page leaves the list and mCurPage untouched. Example: under ACTION_LOADMORE
            // with mCurPage 2, three items are appended and mCurPage becomes 3.
            if (response.getList().size() > 0) {
                if (mCurAction == ACTION_REFRESH) {
                    mCourseAdapter.setNewData(response.getList());
                } else if (mCurAction == ACTION_LOADMORE) {
                    mCourseAdapter.getData().addAll(response.getList());
                    mCurPage++;
                }
            }
        }
    }

    @Override
    public void httpCallback(BaseResponse response) {
        // Generic responses show a toast only on failure, using the server's message.
        if (!response.isSuccess()) {
            ToastUtils.shortShowStr(mContext, response.getMsg());
        }
    }

    @Override
    public void httpCallback(LearningTimeResponse response) {
        // Code "0" is success; any other code shows the server's message.
        if (!"0".equals(response.getCode())) {
            ToastUtils.shortShowStr(mContext, response.getMsg());
        }
    }

    @Override
    public void httpCallback(EnshrineResponse response) {
        // On success the icon follows isEnshrine: 1 shows sp_ysc and adds one to starTimes, and 2
        // shows sp_sc and subtracts one.
        if ("0".equals(response.getCode())) {
            if (isEnshrine == 1) {
                ToastUtils.shortShowStr(mContext, "收藏成功！");
                img_h_sc.setImageResource(R.mipmap.sp_ysc);
                starTimes++;
            } else {
                ToastUtils.shortShowStr(mContext, "取消收藏成功!");
                img_h_sc.setImageResource(R.mipmap.sp_sc);
                starTimes--;
            }

            if (isScJr) {
                // Result code 10 tells the launching page that the favorite state changed; it is
                // set only when launched with isScJr.
                setResult(10);
            }

        } else {
            // Reverts the earlier flip so isEnshrine again matches the server's state.
            if (isEnshrine == 1) {
                isEnshrine = 2;
            } else {
                isEnshrine = 1;
            }
            ToastUtils.shortShowStr(mContext, response.getMsg());
        }
    }

    @Override
    public void httpCallback(ChapterResInformationResponse response) {
        response.isSuccess();
    }

    @Override
    public void httpCallback(NodeListResponse response) {

    }

    @Override
    public void httpCallback(ResInformationResponse response) {

    }


    private void initData(String nodeId) {

    }


    /**
     * Sets up the player with the given media engine class in normal screen, then loads the cover
     * URL into the thumbnail through Glide.
     */
    private void playVideo(Class<?> cls) {
        jzVideo.setUp(resId, "",
                JzvdStd.SCREEN_NORMAL, cls);
        //显示封面
        Glide.with(this).load(resInformationInfo.getCoverImgUrl())
                .into(jzVideo.thumbImageView);
    }

    /**
     * Same as the overload above but keeps the player's default engine and screen.
     */
    private void playVideo() {
        jzVideo.setUp(resId, "");
        //显示封面
        Glide.with(this).load(resInformationInfo.getCoverImgUrl())
                .into(jzVideo.thumbImageView);
    }

    @Override
    public void httpError(String error) {
        // Every HTTP error shows the same generic string; the error text passed in is not shown.
        ToastUtils.shortShowStr(mContext, getResources().getString(R.string.erro));
    }


    /**
     * Binds a numbered row per mList entry, with a VIP badge, a selected or unselected style and a
     * lock icon, and reports row clicks through OnItemClickListener.
     */
    public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {
        private OnItemClickListener onItemClickListener = null;

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
        }

        // 创建新View，被LayoutManager所调用
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.my_sy_twjc_item, viewGroup, false);
            return new ViewHolder(view);
        }

        // 将数据与界面进行绑定的操作
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            // VIP badges show only when "isOpenMember" is "1". With orderNo 1, positions 0 to 2
            // stay unbadged and position 3 gets one; with orderNo 2, every row is badged.
            String show = (String) mySharedPreferences.getValue("isOpenMember", "");
            if ("1".equals(show)) {
                if (orderNo == 1 && position < 3) {
                    viewHolder.img_vip.setVisibility(View.GONE);
                } else {
                    viewHolder.img_vip.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.img_vip.setVisibility(View.GONE);
            }
            // A null entry skips styling, so a recycled view keeps its previous colors and lock
            // state.
            NodeListResponse.NodeListBean nodeListBean = mList.get(position);
            if (nodeListBean != null) {
                if (nodeListBean.isSelcet()) {
                    viewHolder.tv_num.setTextColor(getResources().getColor(R.color.text_normal));
                    viewHolder.tv_num.setBackgroundResource(R.drawable.video_select_yes);
                } else {
                    viewHolder.tv_num.setTextColor(getResources().getColor(R.color.text_39));
                    viewHolder.tv_num.setBackgroundResource(R.drawable.video_select_no);
                }
                // getLocked() equal to 1 shows the lock icon; any other value hides it.
                if (nodeListBean.getLocked() == 1) {
                    viewHolder.img_s.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.img_s.setVisibility(View.GONE);
                }
            }
            // Labels are one-based, so position 0 shows "1".
            viewHolder.tv_num.setText(String.format("%d", position + 1));
        }

        // 获取数据的数量
        @Override
        public int getItemCount() {
            return mList.size();
        }

        // 自定义的ViewHolder，持有每个Item的的所有界面元素
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView tv_num;
            ImageView img_vip;
            ImageView img_s;

            public ViewHolder(View view) {
                super(view);
                // The whole row is clickable, and the holder itself handles the click.
                view.setOnClickListener(this);
                tv_num = view.findViewById(R.id.tv_hour_num);
                img_vip = view.findViewById(R.id.img_vip);
                img_s = view.findViewById(R.id.img_s);
            }

            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is
                    // clicked while the layout is changing.
                    onItemClickListener.onItemClick(view, getAdapterPosition());
                }

            }
        }
    }

    /**
     * Callback for episode row clicks, given the clicked view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
