/*
 * Shows one aged person in two tabs, basic details and health data, using a ViewPager linked to a
 * SlidingTabLayout. initView reads the person's id and key from the intent and closes the screen
 * if either is missing. It then builds both fragments and may open on the health tab. The fragment
 * list is built once in setupTabs and is read by the pager adapter and by the static getFragments.
 */
package com.veltevik.intelligentpensionplatform.business.view.aged;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.BaseActivity;

import app.presenter.BasePresenter;

import java.util.ArrayList;

public class AgedDetailAndHealthActivity extends BaseActivity {
  @BindView(R.id.tabDetail)
  public SlidingTabLayout tabDetail;
  @BindView(R.id.vpDetail)
  public ViewPager vpDetail;
  /**
   * Read from "EXTRA_KEY_ID"; it must be positive, or the activity finishes.
   */
  public int agedId;
  public String agedKey;
  public ArrayList<Fragment> fragments;

  /**
   * Intent extra keys: the value under extraTypeKey is compared with healthPageType to pick the
   * first tab shown.
   */
  public static String extraTypeKey = "INTENT_EXTRA_TYPE";
  public static String healthExtraTypeKey = "INTENT_EXTRA_HEALTH_TYPE";
  public static int healthPageType=1;
  public static int defaultType=0;

  @Override
  public void initView() {
    agedId = getIntent().getIntExtra("EXTRA_KEY_ID", 0);
    // 0 is also the default when the extra is absent, so a missing id is rejected the same way as
    // a zero or negative one.
    if (agedId <= 0) {
      finish();
      return;
    }
    // A null or empty key also finishes the activity, before any tab is built.
    agedKey = getIntent().getStringExtra("EXTRA_KEY_ID2");
    if (TextUtils.isEmpty(agedKey)) {
      finish();
      return;
    }
    setupTabs();
    // With extra value 1, index 1, the health tab, is selected; any other value, or no extra,
    // leaves tab 0.
    if (getIntent().hasExtra(extraTypeKey)) {
      int pageType = getIntent().getIntExtra(extraTypeKey, defaultType);
      if (pageType == healthPageType) {
        // This comes after setupTabs, because the ViewPager has no pages to select until its
        // adapter is set.
        vpDetail.setCurrentItem(1);
      }
    }
  }

  /**
   * Fragment order must match tabTitles: index 0 is the detail fragment and index 1 is the health
   * fragment.
   */
  public final void setupTabs() {
    fragments = new ArrayList<>();
    String[] tabTitles = {"基本信息", "健康信息"};
    AgedDetailFragment agedDetailFragment = new AgedDetailFragment(agedId);
    fragments.add(agedDetailFragment);
    // The health type is 2 when the extra is absent; when it is present its int value is used,
    // with 0 if it cannot be read as an int.
    int healthType = 2;
    if (getIntent().hasExtra(healthExtraTypeKey)) {
      healthType = getIntent().getIntExtra(healthExtraTypeKey, 0);
    }
    AgedHealthFragment agedHealthFragment = new AgedHealthFragment(agedKey, healthType);
    fragments.add(agedHealthFragment);
    vpDetail.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override
      public int getCount() {
        return fragments.size();
      }

      @Override
      public Fragment getItem(int i) {
        return fragments.get(i);
      }

      @Nullable
      @Override
      public CharSequence getPageTitle(int position) {
        return tabTitles[position];
      }
    });
    // Makes the tabs equal width with no underline; setViewPager with the titles keeps tab
    // selection and the current page in step.
    tabDetail.setTabSpaceEqual(true);
    tabDetail.setUnderlineHeight(0f);
    tabDetail.setViewPager(vpDetail, tabTitles);
  }

  @Override
  public BasePresenter createPresenter() {
    // This screen uses no presenter.
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_aged_detail_health;
  }

  @OnClick(R.id.fl_back)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.fl_back:
        finish();
        break;
    }
  }

  /**
   * Returns the raw list, which stays null if initView finished early and setupTabs never ran.
   */
  public static ArrayList getFragments(AgedDetailAndHealthActivity activity) {
    return activity.fragments;
  }
}
