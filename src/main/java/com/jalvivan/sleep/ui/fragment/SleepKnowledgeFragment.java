/*
 * Shows a vertical list of sleep-knowledge book items fetched through HomePresenter and lets the
 * user toggle a favourite star on each one. initViewAndData finds the RecyclerView, attaches the
 * adapter and requests page 1 of the list, and onSupportVisible requests it again each time the
 * fragment becomes visible. The list reply replaces the adapter's data. A tap stores the item and
 * its target star value in mStarItem and mStar, then asks the presenter to change the favourite.
 * The BaseResponse reply then writes that value into the item and redraws the list. The other
 * HomeContract callbacks and httpError do nothing.
 */
package com.jalvivan.sleep.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.adapter.SleepKnowLedgeAdapter;
import com.jalvivan.sleep.base.BaseMvpFragment;
import com.jalvivan.sleep.base.BaseResponse;
import com.jalvivan.sleep.bean.GetBSListBean;
import com.jalvivan.sleep.bean.HomeTabBean;
import com.jalvivan.sleep.response.AccountInformationResponse;
import com.jalvivan.sleep.response.BookListResponse;
import com.jalvivan.sleep.response.DailyReadingListResponse;
import com.jalvivan.sleep.response.LoginResponse;
import com.jalvivan.sleep.ui.activity.contract.HomeContract;
import com.jalvivan.sleep.ui.activity.presenter.HomePresenter;
import com.jalvivan.sleep.utils.Constants;
import com.jalvivan.sleep.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SleepKnowledgeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    private RecyclerView rv_sleep_knowledge;
    private List<DailyReadingListResponse.BookListInfo> mSleepKnowledgeList;
    private SleepKnowLedgeAdapter mSleepKnowledgeAdapter;
    private List<String> images = new ArrayList<>();
    private ArrayList<HomeTabBean> mHomeTabBeansList;
    public static String NEW_TYPE = "new_type";
    public static String OLD_TYPE = "old_type";
    public static String INDEX = "index";
    public static String TYPE_VALUE = "type_value";
    private String mTypeValue;


    /**
     * Returns a fresh fragment with no arguments; all loading starts in initViewAndData.
     */
    public static SleepKnowledgeFragment getInstance() {
        return new SleepKnowledgeFragment();
    }

    @Override
    protected void initInject() {
        // This injection sets mPresenter, which requestSleepKnowledge and requestCollect both
        // call.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // The RecyclerView must be found before initSleepKnowLedge attaches the layout manager and
        // adapter to it. Both must be in place before the request whose reply fills the adapter.
        rv_sleep_knowledge = mRootView.findViewById(R.id.rv_sleep_knowledge);
        initSleepKnowLedge();
        requestSleepKnowledge();
    }

    private void initSleepKnowLedge() {
        mSleepKnowledgeAdapter = new SleepKnowLedgeAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_sleep_knowledge.setLayoutManager(layoutManager);
        rv_sleep_knowledge.setAdapter(mSleepKnowledgeAdapter);
        mSleepKnowledgeAdapter.setOnClickListener(new SleepKnowLedgeAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes the adapter's current data, which the most recent list reply
                // set.
                DailyReadingListResponse.BookListInfo bookListInfo = mSleepKnowledgeAdapter.getData().get(position);
                // The tapped item and the new star value are kept for
                // httpCallback(BaseResponse). Only the most recent tap is tracked.
                mStarItem = bookListInfo;
                mStar = bookListInfo.getStar();
                String bookId = bookListInfo.getId();

                /**
                 * 0 为啥都没点过
                 * 1 点的 收藏
                 * 2 点的 不收藏
                 */
                if (mStar == 0 || mStar == 2) {
                    mStar = 1;
                } else {
                    mStar = 2;
                }
                // The item's own star stays unchanged until the server confirms the change in
                // httpCallback(BaseResponse).
                requestCollect(bookId, mStar);
            }
        });
    }


    private void requestCollect(String id, int star) {
        // The star goes to the presenter as a decimal string, for example 2 becomes "2".
        mPresenter.changeCollect(id, star + "");
    }

    private int mStar;
    private DailyReadingListResponse.BookListInfo mStarItem;

    private int  mCurrentTabIndex = -1;


    private void requestSleepKnowledge() {
        GetBSListBean bsListBean = new GetBSListBean();
        GetBSListBean.BookListParam bookListParam = new GetBSListBean.BookListParam();
        // Always asks for page 1 of the sleep-knowledge type, so each call repeats the same
        // request.
        bookListParam.setType(Constants.Type_Sleep_Knowledge);
        bsListBean.setParam(bookListParam);
        bsListBean.setPageNum(1);
        mPresenter.getList(bsListBean);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sleep_knowledge;
    }


    @Override
    public void httpCallback(AccountInformationResponse response) {

    }

    @Override
    public void httpCallback(LoginResponse response) {

    }

    @Override
    public void httpCallback(DailyReadingListResponse response) {
        // Replaces the adapter's data wholesale; a star reply still lands on the tapped item.
        mSleepKnowledgeList = response.getList();
        mSleepKnowledgeAdapter.setNewData(mSleepKnowledgeList);
    }

    @Override
    public void httpError(String msg) {

    }

    @Override
    public void httpCallback(BaseResponse response) {
        // On failure nothing changes and no message appears, so the item keeps its previous star.
        if (response.isSuccess()) {
            // Any mStar other than 1 counts as a removal. For example, tapping an item at 1 set
            // mStar to 2, so success stores 2 and shows the removal message.
            if (mStar != 1) {
                mStarItem.setStar(2);
                ToastUtils.longShowStr(mContext, "取消收藏成功");
            } else {
                mStarItem.setStar(1);
                ToastUtils.longShowStr(mContext, "添加收藏成功");
            }
            // The item's position is not kept, so every row is rebound to show the new star.
            mSleepKnowledgeAdapter.notifyDataSetChanged();

        }
    }

    private static final String TAG = "LocalPageLoader";

    private int mIndex;
    private Disposable mChapterDisp = null;
    private Pattern mChapterPattern = null;
    private String mBookId;
    private File mBookFile;
    private String mCharset;
    private int downloadId;
    private String bookUrl;
    private String bookName;
    private List<BookListResponse.BookListInfo> list;
    private File bizhiDirectory;
    private static final int BUFFER_SIZE = 512 * 1024;
    private LinearLayout mLlRoot;

    @Override
    public void onSupportInvisible() {
        if (mChapterDisp != null) {
            mChapterDisp.dispose();
            mChapterDisp = null;
        }
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs after the superclass handling and re-fetches page 1, so the list is reloaded each
        // time the fragment comes back into view.
        requestSleepKnowledge();
    }
}
