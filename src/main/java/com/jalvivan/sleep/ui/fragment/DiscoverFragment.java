/*
 * Builds a three-page tabbed screen. After injection, initViewAndData looks up the views, applies
 * the immersive layout to the root frame and calls setData. setData fills the title list, adds one
 * tab per title and pairs each tab with a page fragment chosen by its index, then hands both lists
 * to a state-saving pager adapter on the child fragment manager. The tab strip is then linked to
 * the pager so tab and page follow each other, and selecting the second tab last makes the screen
 * open on the second page.
 */
package com.jalvivan.sleep.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvivan.sleep.R;
import com.jalvivan.sleep.base.BaseFragment;
import com.jalvivan.sleep.base.BaseMvpFragment;
import com.jalvivan.sleep.response.ResourceResponse;
import com.jalvivan.sleep.ui.activity.contract.TeachContract;
import com.jalvivan.sleep.ui.activity.presenter.TeachPresenter;
import com.jalvivan.sleep.utils.CommUtils;
import com.jalvivan.sleep.utils.DimenUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseMvpFragment<TeachPresenter> implements TeachContract.View {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private FrameLayout mFlRoot;
    private List<String> tabTitleList;
    private RecyclerView mRvList;

    @Override
    protected void initInject() {
        // Fills the presenter field through the fragment component, which goes through
        // DiscoverFragment_MembersInjector.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // mRootView must already hold the layout from getLayout; findViewById returns null for an
        // id it lacks, and the later calls on that view would then fail.
        mTabLayout = mRootView.findViewById(R.id.tabLayout);
        mViewPager = mRootView.findViewById(R.id.viewPager);
        mRvList = mRootView.findViewById(R.id.rv_list);
        mFlRoot = mRootView.findViewById(R.id.fl_root);
        CommUtils.setImmerseLayout(mFlRoot, getActivity());
        setData();
    }

    /**
     * Reads tabTitleList by position, so it needs setData to have run first; inflating with a null
     * parent means the layout's root parameters are not applied.
     */
    private View getTabView(int position) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_tab, null);
        TextView textView = v.findViewById(R.id.tab_item_textview);
        textView.setText(tabTitleList.get(position));
        textView.setTextSize(DimenUtil.sp2px(26));
        return v;
    }

    private void setData() {
        // Rebuilt on each call, and index i decides both the tab title and the fragment of the
        // matching page.
        tabTitleList = new ArrayList<>();
        List<BaseFragment> list = new ArrayList<>();
        tabTitleList.add("睡眠知识");
        tabTitleList.add("睡眠引导");
        tabTitleList.add("睡眠运动");
        // Clears any earlier tabs so that calling setData again does not add them twice.
        mTabLayout.removeAllTabs();
        // With three titles, i = 0 gets the knowledge page, i = 1 the guide page, and i = 2 the
        // sport page, which is created with OLD_TYPE and its own position, 2.
        for (int i = 0; i < tabTitleList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(tabTitleList.get(i));
            mTabLayout.addTab(tab);
            if (i == 0) {
                list.add(SleepKnowledgeFragment.getInstance());
            } else if (i == 1) {
                list.add(SleepGuideFragment.getInstance());
            } else {
                list.add(SleepSportFragment.getInstance(SleepSportFragment.OLD_TYPE, i));
            }
        }

        // The child fragment manager ties the pages to this fragment rather than to the activity.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager());
        adapter.setList(list, tabTitleList);

        mViewPager.setAdapter(adapter);

        // The TabLayout replaces its tabs with ones built from the adapter's page titles, which
        // come from the same list, and moves the pager when a tab is selected.
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.setCurrentItem(0);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // There are three tabs, so index 1 exists; selecting it moves the pager from page 0 to
        // page 1.
        mTabLayout.getTabAt(1).select();
    }

    /**
     * Serves pages from a fixed fragment list with a parallel title list; as a
     * FragmentStatePagerAdapter it may destroy pages that go off screen while keeping their saved
     * state.
     */
    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {

        List<String> mTitleList;
        List<BaseFragment> mBaseFragmentList;

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Stores the caller's lists as given. It must be called before setAdapter, as setData
         * does, because the pager reads getCount when the adapter is set.
         */
        public void setList(List<BaseFragment> baseFragmentList, List<String> titleList) {
            this.mBaseFragmentList = baseFragmentList;
            this.mTitleList = titleList;
        }

        /**
         * Both paths return element i; the pager asks only for indexes from 0 to getCount() - 1.
         */
        @Override
        public Fragment getItem(int i) {
            if (mBaseFragmentList != null && mBaseFragmentList.size() > 0) {
                return mBaseFragmentList.get(i);
            }

            return mBaseFragmentList.get(i);
        }

        @Override
        public int getCount() {
            // A null list gives zero pages, not an error.
            return mBaseFragmentList == null ? 0 : mBaseFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Uses the same index as the fragment list, so the title list must be at least as long
            // or get throws.
            return mTitleList == null ? "" : mTitleList.get(position);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_discover;
    }

    @Override
    public void httpError(String msg) {

    }

    @Override
    public void httpCallback(ResourceResponse response) {

    }
}
