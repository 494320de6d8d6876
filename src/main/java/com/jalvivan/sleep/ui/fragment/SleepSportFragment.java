/*
 * Shows a screen with a banner and four horizontal video rows, each tied to a category code: "24"
 * master, "23" relax, "25" stretch and "26" VIP. Each time the fragment is shown, it restarts the
 * banner and asks the presenter for all four lists. The list callback places each result in a row
 * according to the first item's type. Tapping an item posts a stop-play event and opens
 * VideoDetailsActivity. Tapping the collect control sends a star toggle, and the row code,
 * position and new star value are kept in shared fields that the BaseResponse callback reads to
 * update that item and redraw its row. Hiding the fragment stops banner autoplay and disposes
 * mChapterDisp.
 */
package com.jalvivan.sleep.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvivan.sleep.R;
import com.jalvivan.sleep.adapter.HomeVideoAdapter;
import com.jalvivan.sleep.base.BaseMvpFragment;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.EventMessageBean;
import com.jalvivan.sleep.bean.GetBSListBean;
import com.jalvivan.sleep.bean.GetBookListBean;
import com.jalvivan.sleep.bean.HomeTabBean;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.BookListResponse;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.LoginResponse;
import com.jalvivan.sleep.ui.activity.MoreMasterActivity;
import com.jalvivan.sleep.ui.activity.MoreSleepRelaxActivity;
import com.jalvivan.sleep.ui.activity.MoreStretchSportActivity;
import com.jalvivan.sleep.ui.activity.MoreVipSelectedActivity;
import com.jalvivan.sleep.ui.activity.VideoDetailsActivity;
import com.jalvivan.sleep.ui.activity.contract.HomeContract;
import com.jalvivan.sleep.ui.activity.presenter.HomePresenter;
import com.jalvivan.sleep.utils.GlideImageLoader;
import com.jalvivan.sleep.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：睡眠运动
 */

public class SleepSportFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    /**
     * Argument keys that getInstance writes and initViewAndData reads back.
     */
    public static String TYPE_VALUE = "type_value";
    public static String INDEX = "index";
    private String mTypeValue;
    private int mIndex;
    public Banner banner;
    private List<String> images = new ArrayList<String>();
    private ArrayList<HomeTabBean> mHomeTabBeansList;
    /**
     * Stays -1 until an item click happens while the list field is non-null, and then holds that
     * click's position.
     */
    private int mCurrentTabIndex = -1;
    Unbinder unbinder;
    /**
     * Read by position in the selector and item-click handlers, which skip it when it is null. It
     * is separate from the adapters' data and from the local list in the list callback.
     */
    private List<BookListResponse.BookListInfo> list;
    private String bookName;
    private String bookUrl;
    /**
     * Set only by startBanner and checked once in initViewAndData.
     */
    private Boolean mIsBannerStart = false;
    private File bizhiDirectory;
    private LinearLayout mLlRoot;
    private RecyclerView rv_master;
    private RecyclerView rv_relax;
    private RecyclerView rv_stretch;
    private HomeVideoAdapter mMasterAdapter;
    private HomeVideoAdapter mSleepRelaxAdapter;
    private HomeVideoAdapter mStretchAdapter;
    private HomeVideoAdapter mVipAdapter;
    private String mBookId;
    /**
     * The last non-empty master list, stored together with the adapter data by the list callback.
     * The relax, stretch and VIP lists further down follow the same rule.
     */
    private List<DailyReadingListResponse.BookListInfo> mMasterList;
    public static String OLD_TYPE = "old_type";
    public static String NEW_TYPE = "new_type";

    /**
     * Arguments are kept by the framework when the fragment is recreated, so initViewAndData can
     * read typeValue and index back later. If the index is missing it falls back to 0.
     */
    public static SleepSportFragment getInstance(String typeValue, int index) {
        SleepSportFragment fragment = new SleepSportFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_VALUE, typeValue);
        bundle.putInt(INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Loads two bundled images through GlideImageLoader with the default transition and autoplay,
     * then marks the banner as started. It is called from both initViewAndData and
     * onSupportVisible, so it can run more than once on the same banner.
     */
    private void startBanner() {
        List<Integer> bannerImages = new ArrayList<>();
        bannerImages.add(R.mipmap.banner1);
        bannerImages.add(R.mipmap.banner2);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerImages);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Each slide stays for 3000 ms, which is 3 seconds, before the next one.
        banner.setDelayTime(3000);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });

        mIsBannerStart = true;
    }


    private void request() {
        GetBookListBean getBookListBean = new GetBookListBean();
        GetBookListBean.BookListParam getBookListParam = new GetBookListBean.BookListParam();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sleep_sport;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // getArguments is only non-null for instances built through getInstance or given arguments
        // in some other way.
        mTypeValue = getArguments().getString(TYPE_VALUE);
        mIndex = getArguments().getInt(INDEX, 0);

        mLlRoot = mRootView.findViewById(R.id.ll_root);
        rv_master = mRootView.findViewById(R.id.rv_master);
        rv_relax = mRootView.findViewById(R.id.rv_relax);
        rv_stretch = mRootView.findViewById(R.id.rv_stretch);
        // The VIP row is bound to the view with id rv_sleep_knowledge.
        rv_vip = mRootView.findViewById(R.id.rv_sleep_knowledge);
        // Each init method sets a layout manager and an adapter on a RecyclerView found above, so
        // it must run after the lookups. The list callback calls setNewData on these adapters, so
        // they must exist before any response arrives.
        initMasterAdapter();
        initRelaxAdapter();
        initStretchAdapter();
        initVipAdapter();

        // mIsBannerStart lives on the fragment instance and is never reset; onSupportVisible
        // starts the banner again on each show.
        if (!mIsBannerStart) {
            startBanner();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Hiding stopped the banner's autoplay (and a new view has a bare banner); start it again.
        startBanner();
        // Sends one request per category. The responses come back separately and are routed by
        // type, so their order does not matter. Each show fetches the lists again and replaces
        // each row's data.
        requestVideoResource("24");
        requestVideoResource("26");
        requestVideoResource("23");
        requestVideoResource("25");
    }

    /**
     * Wraps the category code in a GetBSListBean param and passes it to the presenter. The result
     * comes back through httpCallback(DailyReadingListResponse).
     */
    private void requestVideoResource(String type) {

        GetBSListBean getBSListBean = new GetBSListBean();
        GetBSListBean.BookListParam param = new GetBSListBean.BookListParam();
        param.setType(type);
        getBSListBean.setParam(param);
        mPresenter.getList(getBSListBean);
    }


    /**
     * Sets up the horizontal row for code "24" with three listeners: selection, collect toggle and
     * item click to play.
     */
    private void initMasterAdapter() {
        mMasterAdapter = new HomeVideoAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_master.setLayoutManager(linearLayoutManager);
        rv_master.setAdapter(mMasterAdapter);
        mMasterAdapter.setOnSelectorListener(new HomeVideoAdapter.OnSelectorListener() {
            @Override
            public void onSelector(int position) {
                // Indexes into the list field rather than the adapter's data, so nothing changes
                // while that field is null.
                if (list == null) return;
                bookUrl = list.get(position).getBookUrl();
                mBookId = list.get(position).getId();
                bookName = list.get(position).getName();
            }
        });

        mMasterAdapter.setOnClickListener(new HomeVideoAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // The item comes from this adapter's current data, and its position is saved for
                // the collect response to find the same row entry later.
                DailyReadingListResponse.BookListInfo bookListInfo = mMasterAdapter.getData().get(position);
                mStarPosition = position;
                mStar = bookListInfo.getStar();
                String id = bookListInfo.getId();
                // toggle: 0 or 2 means not collected -> collect (1), otherwise cancel (2)
                if (mStar != 0 && mStar != 2) {
                    mStar = 2;
                } else {
                    mStar = 1;
                }
                // Example: an item at position 3 with star 1 gives mStarPosition 3 and mStar 2,
                // and sends "2" with row code "24".
                requestCollect(id, mStar, "24");
            }

            @Override
            public void onClick(int position, ImageView iv_collection) {

            }
        });
        // Updates the selection fields from the list field when it exists, then plays the
        // adapter's item at the tapped position.
        mMasterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (list != null) {
                    mCurrentTabIndex = position;
                    bookUrl = list.get(position).getBookUrl();
                    mBookId = list.get(position).getId();
                    bookName = list.get(position).getName();
                }
                DailyReadingListResponse.BookListInfo bookListInfo = mMasterAdapter.getData().get(position);
                playVideo(bookListInfo, position);
            }
        });

    }

    /**
     * Shared by the collect handlers of all four rows and read back in httpCallback(BaseResponse)
     * and setStarData.
     */
    private int mStar;
    private String mType;
    private int mStarPosition;

    /**
     * Only the latest click is remembered: mType here and mStarPosition and mStar in the click handler.
     * A response that arrives after a second click is applied to the second item.
     */
    private void requestCollect(String id, int collect, String type) {
        mType = type;

        // The star value is sent as a string, so 1 becomes "1" and 2 becomes "2".
        mPresenter.changeCollect(id, collect + "");
    }


    /**
     * Passes the item's content as resId, plus parentId, name as title, id and type, to
     * VideoDetailsActivity. The stop-play event is posted before the activity is started.
     */
    private void playVideo(DailyReadingListResponse.BookListInfo bookListInfo, int position) {
        String bookId;
        String name = bookListInfo.getName();
        String resId = bookListInfo.getContent();
        bookId = bookListInfo.getId();

        Intent intent1 = new Intent(mContext, VideoDetailsActivity.class);
        intent1.putExtra("resId", resId);
        intent1.putExtra("parentId", bookListInfo.getParentId());
        intent1.putExtra("title", name);
        intent1.putExtra("id", bookId);
        intent1.putExtra("type", bookListInfo.getType());
        sendMsgToStopPlay();
        startActivity(intent1);
    }

    /**
     * Same wiring as the master row, but for category "23"; collect requests carry that code.
     */
    private void initRelaxAdapter() {
        mSleepRelaxAdapter = new HomeVideoAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_relax.setLayoutManager(linearLayoutManager);
        rv_relax.setAdapter(mSleepRelaxAdapter);
        mSleepRelaxAdapter.setOnSelectorListener(new HomeVideoAdapter.OnSelectorListener() {
            @Override
            public void onSelector(int position) {
                if (list == null) return;
                bookUrl = list.get(position).getBookUrl();
                mBookId = list.get(position).getId();
                bookName = list.get(position).getName();
            }
        });

        mSleepRelaxAdapter.setOnClickListener(new HomeVideoAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                DailyReadingListResponse.BookListInfo bookListInfo = mSleepRelaxAdapter.getData().get(position);
                mStarPosition = position;
                mStar = bookListInfo.getStar();
                String id = bookListInfo.getId();
                if (mStar != 0 && mStar != 2) {
                    mStar = 2;
                } else {
                    mStar = 1;
                }
                requestCollect(id, mStar, "23");
            }

            @Override
            public void onClick(int position, ImageView iv_collection) {

            }
        });
        mSleepRelaxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (list != null) {
                    mCurrentTabIndex = position;
                    bookUrl = list.get(position).getBookUrl();
                    mBookId = list.get(position).getId();
                    bookName = list.get(position).getName();
                }
                DailyReadingListResponse.BookListInfo bookListInfo = mSleepRelaxAdapter.getData().get(position);
                playVideo(bookListInfo, position);
            }
        });

    }

    /**
     * Posts an EventMessageBean with code 5, an empty string and a null payload on the default
     * EventBus. Any subscriber that handles code 5 reacts to it.
     */
    private void sendMsgToStopPlay() {
        EventMessageBean eventMessageBean = new EventMessageBean("", 5, null);
        EventBus.getDefault().post(eventMessageBean);
    }

    private RecyclerView rv_vip;
    private List<DailyReadingListResponse.BookListInfo> mStretchSportList;
    private List<DailyReadingListResponse.BookListInfo> mSleepRelaxList;
    private List<DailyReadingListResponse.BookListInfo> mVipSelectList;

    /**
     * Same wiring as the master row, but for category "25".
     */
    private void initStretchAdapter() {
        mStretchAdapter = new HomeVideoAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_stretch.setLayoutManager(linearLayoutManager);
        rv_stretch.setAdapter(mStretchAdapter);
        mStretchAdapter.setOnSelectorListener(new HomeVideoAdapter.OnSelectorListener() {
            @Override
            public void onSelector(int position) {
                if (list == null) return;
                bookUrl = list.get(position).getBookUrl();
                mBookId = list.get(position).getId();
                bookName = list.get(position).getName();
            }
        });

        mStretchAdapter.setOnClickListener(new HomeVideoAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                DailyReadingListResponse.BookListInfo bookListInfo = mStretchAdapter.getData().get(position);
                mStarPosition = position;
                mStar = bookListInfo.getStar();
                String id = bookListInfo.getId();
                if (mStar != 0 && mStar != 2) {
                    mStar = 2;
                } else {
                    mStar = 1;
                }
                requestCollect(id, mStar, "25");
            }

            @Override
            public void onClick(int position, ImageView iv_collection) {

            }
        });
        mStretchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (list != null) {
                    mCurrentTabIndex = position;
                    bookUrl = list.get(position).getBookUrl();
                    mBookId = list.get(position).getId();
                    bookName = list.get(position).getName();
                }
                DailyReadingListResponse.BookListInfo bookListInfo = mStretchAdapter.getData().get(position);
                playVideo(bookListInfo, position);
            }
        });
    }

    /**
     * Same wiring as the master row, but for category "26", shown in the rv_sleep_knowledge view.
     */
    private void initVipAdapter() {
        mVipAdapter = new HomeVideoAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_vip.setLayoutManager(linearLayoutManager);
        rv_vip.setAdapter(mVipAdapter);
        mVipAdapter.setOnSelectorListener(new HomeVideoAdapter.OnSelectorListener() {
            @Override
            public void onSelector(int position) {
                if (list == null) return;
                bookUrl = list.get(position).getBookUrl();
                mBookId = list.get(position).getId();
                bookName = list.get(position).getName();
            }
        });

        mVipAdapter.setOnClickListener(new HomeVideoAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                DailyReadingListResponse.BookListInfo bookListInfo = mVipAdapter.getData().get(position);
                mStarPosition = position;
                mStar = bookListInfo.getStar();
                String id = bookListInfo.getId();
                if (mStar != 0 && mStar != 2) {
                    mStar = 2;
                } else {
                    mStar = 1;
                }
                requestCollect(id, mStar, "26");
            }

            @Override
            public void onClick(int position, ImageView iv_collection) {

            }
        });
        mVipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (list != null) {
                    mCurrentTabIndex = position;
                    bookUrl = list.get(position).getBookUrl();
                    mBookId = list.get(position).getId();
                    bookName = list.get(position).getName();
                }
                DailyReadingListResponse.BookListInfo bookListInfo = mVipAdapter.getData().get(position);
                playVideo(bookListInfo, position);
            }
        });
    }

    /**
     * Required by HomeContract.View; this screen does nothing with account or login results.
     */
    @Override
    public void httpCallback(AccountInformationResponse response) {

    }

    @Override
    public void httpCallback(LoginResponse response) {

    }

    @Override
    public void httpCallback(DailyReadingListResponse response) {
        // This local list hides the field with the same name, so the field is not changed here.
        List<DailyReadingListResponse.BookListInfo> list = response.getList();
        // With no first item there is no type to route by, so the row keeps whatever data it
        // already shows.
        if (list == null || list.isEmpty()) {
            return;
        }
        // the category type of the first item tells which section the list belongs to
        String type = list.get(0).getType();

        // The first item's type must be non-null. A code outside the four known ones drops the
        // list without changing any row.
        if (type.equals("24")) {
            mMasterList = list;
            mMasterAdapter.setNewData(list);
        } else if (type.equals("23")) {
            mSleepRelaxList = list;
            mSleepRelaxAdapter.setNewData(list);
        } else if (type.equals("25")) {
            mStretchSportList = list;
            mStretchAdapter.setNewData(list);
        } else if (type.equals("26")) {
            mVipSelectList = list;
            mVipAdapter.setNewData(list);
        }

    }

    /**
     * Errors leave every row and star as they were and show nothing.
     */
    @Override
    public void httpError(String errorMsg) {

    }


    /**
     * Handles the collect response. Only a successful result updates the star; a failed one leaves
     * the item and the row unchanged.
     */
    @Override
    public void httpCallback(BaseResponse result) {
        if (result.isSuccess()) {
            // The row code saved by requestCollect is mapped to an index, and the index then picks
            // the adapter and the item at mStarPosition.
            int listIndex = -1;
            DailyReadingListResponse.BookListInfo bookListInfo = new DailyReadingListResponse.BookListInfo();
            HomeVideoAdapter adapter = new HomeVideoAdapter();
            // For an mType outside the four codes, listIndex stays -1. The star is then set on the
            // freshly created item and adapter, so no visible list changes.
            switch (mType) {
                case "24":
                    listIndex = 0;
                    break;
                case "23":
                    listIndex = 1;
                    break;
                case "25":
                    listIndex = 2;
                    break;
                case "26":
                    listIndex = 3;
                    break;
            }
            switch (listIndex) {
                case 0:
                    // mStarPosition must still be a valid position. If the list was replaced since the
                    // click, get can throw or hit a different item.
                    bookListInfo = mMasterAdapter.getData().get(mStarPosition);
                    adapter = mMasterAdapter;
                    break;
                case 1:
                    bookListInfo = mSleepRelaxAdapter.getData().get(mStarPosition);
                    adapter = mSleepRelaxAdapter;
                    break;
                case 2:
                    bookListInfo = mStretchAdapter.getData().get(mStarPosition);
                    adapter = mStretchAdapter;
                    break;
                case 3:
                    bookListInfo = mVipAdapter.getData().get(mStarPosition);
                    adapter = mVipAdapter;
                    break;
            }
            // Example: mType "25" and mStarPosition 2 give the stretch adapter's item at position
            // 2, which setStarData then updates.
            setStarData(bookListInfo, adapter);
        }
    }

    /**
     * An mStar of 1 marks the item collected (star 1) with an "add to collection succeeded" toast.
     * Any other value sets star 2 with a "cancel collection succeeded" toast. The whole row is
     * then redrawn.
     */
    private void setStarData(DailyReadingListResponse.BookListInfo bookListInfo, HomeVideoAdapter adapter) {
        if (mStar != 1) {
            bookListInfo.setStar(2);
            ToastUtils.longShowStr(mContext, "取消收藏成功");
        } else {
            bookListInfo.setStar(1);
            ToastUtils.longShowStr(mContext, "添加收藏成功");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Autoplay is only stopped if a banner exists. mChapterDisp is cleared after disposal so a
     * later call does not dispose it again. super is called last.
     */
    @Override
    public void onSupportInvisible() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
        if (mChapterDisp != null) {
            mChapterDisp.dispose();
            mChapterDisp = null;
        }

        super.onSupportInvisible();
    }

    /**
     * The base class inflates the view; ButterKnife binds onto it, and the Unbinder is kept for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Relies on onCreateView having set unbinder for this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Opens the "more" activity that matches the clicked label, using the host activity. Any other
     * view id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more_master:
                Intent masterIntent = new Intent(getActivity(), MoreMasterActivity.class);
                getActivity().startActivity(masterIntent);
                break;
            case R.id.tv_more_sleep_relax:
                Intent relaxIntent = new Intent(getActivity(), MoreSleepRelaxActivity.class);
                getActivity().startActivity(relaxIntent);
                break;
            case R.id.tv_more_stretch_sport:
                Intent stretchInent = new Intent(getActivity(), MoreStretchSportActivity.class);
                getActivity().startActivity(stretchInent);
                break;
            case R.id.tv_more_vip:
                Intent vipIntent = new Intent(getActivity(), MoreVipSelectedActivity.class);
                getActivity().startActivity(vipIntent);
                break;
        }
    }

    private File mBookFile;
    /**
     * 512 * 1024 = 524288 bytes.
     */
    private static final int BUFFER_SIZE = 512 * 1024;
    private String mCharset;
    /**
     * Disposed and set back to null in onSupportInvisible.
     */
    private Disposable mChapterDisp = null;

    private static final String TAG = "LocalPageLoader";
    private Pattern mChapterPattern = null;
    private int downloadId;


}
