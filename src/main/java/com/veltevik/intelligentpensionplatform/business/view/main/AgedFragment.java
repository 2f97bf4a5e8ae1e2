/*
 * Shows one ViewPager page per elderly person, with left and right arrow buttons and an
 * empty-state panel. initView installs the pager adapter and then asks the presenter for the list.
 * setAgedList rebuilds fragments and agedBeans together from a new list. fragments is the
 * adapter's only data source. currentPage is updated through setCurrentPage by both the
 * page-change listener and setAgedList, and it drives both arrow visibility and the page each
 * arrow moves to. A pull-to-refresh on any page comes back through onSwipeRefresh and starts a
 * fresh load.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.BaseFragment;
import com.veltevik.intelligentpensionplatform.bean.AgedBean;
import com.veltevik.intelligentpensionplatform.business.view.aged.AgedInfoFragment;

import app.home.AgedPresenter;

import java.util.ArrayList;
import java.util.List;

public class AgedFragment extends BaseFragment<AgedPresenter> implements AgedInfoFragment.SwipeRefreshCallback {
    @BindView(R.id.vp_aged_info)
    public ViewPager vpAgedInfo;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.ll_no_aged)
    public LinearLayout ll_no_aged;

    /**
     * One AgedInfoFragment per entry of agedBeans, in the same order.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Holds the last non-empty list passed to setAgedList; every call clears it first.
     */
    public List<AgedBean> agedBeans = new ArrayList<>();

    /**
     * Index of the page on screen; arrow clicks step from this value.
     */
    public int currentPage;

    public static AgedFragment newInstance() {
        return new AgedFragment();
    }

    @Override
    public void initView(View rootView) {
        // setAgedList calls getAdapter() on the pager, so the adapter must be in place before any
        // load result arrives.
        setupViewPager();
        presenter.loadOldPeopleList();
    }

    @Override
    public AgedPresenter createPresenter() {
        return new AgedPresenter();
    }

    public final void setupViewPager() {
        // The adapter reads the fragments list directly, so every change to that list must be
        // followed by notifyDataSetChanged; each page is then made again from the list.
        vpAgedInfo.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemPosition(Object object) {
                // Without POSITION_NONE, a refreshed list of the same length would keep showing
                // the previous people's pages at the same positions.
                return POSITION_NONE;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Every page has an empty title.
                return "";
            }

        });
        vpAgedInfo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both swipes and arrow taps land here, which keeps currentPage and the arrows in
                // step with the page shown.
                setCurrentPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    // Hides the left/right arrows on the first/last page.
    public final void setCurrentPage(int position) {
        this.currentPage = position;
        if (currentPage == 0) {
            ivLeft.setVisibility(View.GONE);
        } else {
            ivLeft.setVisibility(View.VISIBLE);
        }
        // With one page, position 0 is both first and last, so both arrows hide; with 3 pages at
        // position 2, the left arrow shows and the right hides.
        if (currentPage == fragments.size() - 1) {
            ivRight.setVisibility(View.GONE);
        } else {
            ivRight.setVisibility(View.VISIBLE);
        }
    }

    public void setAgedList(List<AgedBean> list) {
        // Both lists are cleared up front, so the empty branch also leaves the pager with zero
        // pages.
        fragments.clear();
        agedBeans.clear();
        if (list == null || list.isEmpty()) {
            ll_no_aged.setVisibility(View.VISIBLE);
            // Notifying here makes the pager drop the pages of the previous list even though there
            // are no new ones.
            vpAgedInfo.getAdapter().notifyDataSetChanged();
            ivLeft.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
            return;
        }
        ll_no_aged.setVisibility(View.GONE);
        agedBeans.addAll(list);

        for (AgedBean item : list) {
            // Each page gets its own bean and reports pull-to-refresh back to this fragment.
            AgedInfoFragment fragment = new AgedInfoFragment(item);
            fragment.setOnSwipeRefreshListener(this);
            fragments.add(fragment);
        }

        vpAgedInfo.getAdapter().notifyDataSetChanged();
        vpAgedInfo.setCurrentItem(0);
        // setCurrentItem(0) may not report a page change when the pager is already at 0, so the
        // arrows are refreshed directly.
        setCurrentPage(0);
    }

    // Reloads the list when a page is pulled to refresh.
    @Override
    public void onSwipeRefresh() {
        presenter.loadOldPeopleList();
    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onClickView(View v) {
        // Edge arrows are hidden, so from page 1 of 3 the left arrow goes to 0 and the right to 2.
        switch (v.getId()) {
            case R.id.iv_left:
                vpAgedInfo.setCurrentItem(currentPage - 1);
                break;
            case R.id.iv_right:
                vpAgedInfo.setCurrentItem(currentPage + 1);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain all four ids that the binding looks up.
        return R.layout.fragment_main;
    }
}
