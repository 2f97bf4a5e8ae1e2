/*
 * Shows orders on four tabbed pages, each an OrderListFragment created with index 0 to 3 and a
 * reference to this fragment. initView builds the pages and links a ViewPager to a
 * SlidingTabLayout whose titles come from a string-array resource. The fragments list is shared by
 * the pager adapter, the click handler and onResume, and the last two act only on the first page.
 * A click refreshes that page, and resuming asks it to reload if needed. setNoDataVisible shows or
 * hides the empty-state layout.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.BaseFragment;
import com.veltevik.intelligentpensionplatform.business.view.order.OrderListFragment;

import app.presenter.BasePresenter;

import java.util.ArrayList;

public class OrderFragment extends BaseFragment<BasePresenter> {
    @BindView(R.id.tab_detail)
    public SlidingTabLayout tabDetail;
    @BindView(R.id.vp_detail)
    public ViewPager vpDetail;
    @BindView(R.id.ll_no_data)
    public LinearLayout ll_no_data;

    /**
     * The pages in tab order. instantiateItem replaces each entry with the fragment the pager
     * actually attaches, so later calls through this list reach the live pages.
     */
    public ArrayList<Fragment> fragments;

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View rootView) {
        setupPager();
    }

    public final void setupPager() {
        fragments = new ArrayList<>();
        // getPageTitle indexes this array by page position, so it needs at least four entries; a
        // shorter array throws ArrayIndexOutOfBoundsException for the missing titles.
        final String[] mTitles = getResources().getStringArray(R.array.order_tab_titles);  //tab标题

        //创建4个fragment页面集合
        OrderListFragment dtFragment = OrderListFragment.newInstance(OrderFragment.this,0);
        fragments.add(dtFragment);
        OrderListFragment qrFragment = OrderListFragment.newInstance(OrderFragment.this,1);
        fragments.add(qrFragment);
        OrderListFragment ywcFragment = OrderListFragment.newInstance(OrderFragment.this,2);
        fragments.add(ywcFragment);
        OrderListFragment yqxFragment = OrderListFragment.newInstance(OrderFragment.this,3);
        fragments.add(yqxFragment);

        // getChildFragmentManager ties the pages to this fragment's lifecycle instead of the
        // activity's.
        vpDetail.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After the fragment is recreated, the manager can return a restored page without
                // calling getItem. Storing the returned page keeps fragments pointing at the
                // instance on screen rather than the one built in setupPager.
                Fragment page = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, page);
                return page;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });

        // With four pages, a limit of 4 keeps every page created while the user switches tabs.
        vpDetail.setOffscreenPageLimit(4);
        tabDetail.setTabSpaceEqual(true);
        tabDetail.setUnderlineHeight(0);
        tabDetail.setViewPager(vpDetail, mTitles);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.vpDetail})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.vpDetail:
                refreshFirstFragment();
                break;
            default:
                break;
        }
    }

    /**
     * The cast holds for the entries setupPager adds, all of which are OrderListFragment.
     */
    public final void refreshFirstFragment() {
        // The check covers calls that arrive before setupPager has created the list.
        if(fragments != null && !fragments.isEmpty()) {
            ((OrderListFragment) fragments.get(0)).requestOrders(true);
        }
    }

    public void setNoDataVisible(boolean visible) {
        if(visible) {
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            ll_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Before initView runs, fragments is null and the reload is skipped.
        if(fragments != null && !fragments.isEmpty()) {
            ((OrderListFragment) fragments.get(0)).reloadIfNeeded();
        }
    }
}
