/*
 * Tests MainActivity's home tab against the BackendRule fake server. It checks what the tab shows,
 * which screen each tap starts, and how the meal-help entry behaves with and without a login and
 * with one or two elders. Three helpers are shared with other tests. opens clicks a view and
 * returns the next started Intent. assertOpens checks that Intent's target class and an int extra.
 * bannerPicture searches a view tree for the banner's tappable picture. Each test restarts the
 * program on the store through startAgain and then clears main's started intents, so opens only
 * sees what a tap starts.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import static com.veltevik.intelligentpensionplatform.SplashActivityTest.find;
import static com.veltevik.intelligentpensionplatform.SplashActivityTest.startAgain;
import static com.veltevik.intelligentpensionplatform.SplashActivityTest.tap;
import static com.veltevik.intelligentpensionplatform.business.view.MainActivityTest.shown;
import static com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest.nextStarted;
import static com.veltevik.intelligentpensionplatform.business.view.news.NewsListActivityTest.row;
import static com.veltevik.intelligentpensionplatform.business.view.news.NewsListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.AgedBean;
import com.veltevik.intelligentpensionplatform.bean.LocationBean;
import com.veltevik.intelligentpensionplatform.business.view.MainActivity;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;
import com.veltevik.intelligentpensionplatform.business.view.help.AddAddressActivity;
import com.veltevik.intelligentpensionplatform.business.view.help.EateryListActivity;
import com.veltevik.intelligentpensionplatform.business.view.home.ChooseAgedDialog;
import com.veltevik.intelligentpensionplatform.business.view.home.NotifyTypeListActivity;
import com.veltevik.intelligentpensionplatform.business.view.insurance.InsuranceCheckAgedActivity;
import com.veltevik.intelligentpensionplatform.business.view.news.NewsDetailActivity;
import com.veltevik.intelligentpensionplatform.business.view.news.NewsListActivity;
import com.veltevik.intelligentpensionplatform.business.view.news.NoticeDetailActivity;
import com.veltevik.intelligentpensionplatform.business.view.news.NoticeListActivity;
import com.veltevik.intelligentpensionplatform.business.view.subsidy.SubsidyCheckAgedActivity;
import com.veltevik.intelligentpensionplatform.business.view.subsidy.SubsidyVerifyActivity;
import com.dave.zxinglibrary.android.CaptureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Clicks the view and gives the screen it opened. */
    public static Intent opens(MainActivity main, View view) {
        // Callers clear main's started intents beforehand, so the intent read after this click is
        // the one the click started.
        BackendRule.click(view);
        return nextStarted(main);
    }

    /**
     * When extra is null only the target class is compared; screens opened without an id are
     * asserted that way, with value passed as 0.
     */
    public static void assertOpens(Class<?> screen, String extra, int value, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (extra != null) {
            assertEquals(value, intent.getIntExtra(extra, 0));
        }
    }

    /** The banner's picture on show: the first one that takes a tap. */
    public static View bannerPicture(View view) {
        // Depth-first search: a node that is itself a clickable ImageView is returned before any
        // of its children are looked at.
        if (view instanceof ImageView && view.hasOnClickListeners()) {
            return view;
        }
        // The instanceof test in the loop condition keeps leaf views from being cast, and the
        // first match in child order wins; null means no such picture exists in the tree.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = bannerPicture(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theHomePageShowsTheBannersTheNewsTabsTheNoticesAndTheMenu() {
        // No login happens here, so the banners, news, notices and menu are loaded for a guest.
        HomeFragment home = startAgain(backend.store()).homeFragment;
        assertEquals(3, home.bannerList.size());
        assertEquals(4, home.newsAdapter.getItemCount());
        assertEquals("全市新增12家社区养老服务驿站投入运营", text(row(home.rv_news, 0), R.id.tvTitle));
        // The last row of the news list is a "see more" link, shown in the time view, so three
        // news items plus the link give the count of 4.
        assertEquals("查看更多>>", text(row(home.rv_news, 3), R.id.tvItemTime));
        assertTrue(find(home.mvNotice, "关于元旦期间助餐服务安排的公告").isShown());
        // The notice marquee holds 10 child views after loading.
        assertEquals(10, home.mvNotice.getChildCount());
        for (String item : new String[]{"助餐", "助浴", "助医", "助洁", "巡护"}) {
            assertTrue(item, find(home.tf_menu, item).isShown());
        }

        // Switching to the guide tab sets newsTab to 1 and refills the adapter with one guide plus
        // the link row, giving 2.
        BackendRule.click(home.tv_handle_guide);
        assertEquals(1, home.newsTab);
        assertEquals(2, home.newsAdapter.getItemCount());
        assertEquals("高龄津贴认证办理指南", text(row(home.rv_news, 0), R.id.tvTitle));
        BackendRule.click(home.tv_hot_news);
        // Going back to hot news restores three items plus the link.
        assertEquals(4, home.newsAdapter.getItemCount());
    }

    @Test
    public void eachTapOpensWhatTheCodeSays() {
        MainActivity main = startAgain(backend.store());
        HomeFragment home = main.homeFragment;
        View page = home.getView();
        // Clearing here drops intents started while the program started, so each opens call below
        // sees only its own tap.
        shadowOf(main).clearNextStartedActivities();

        // The banner opens news id 5 and row 1 opens id 2; the link row opens the list with
        // news_type 1 for the hot tab, and with 3 for the guide tab further down.
        assertOpens(NewsDetailActivity.class, "EXTRA_KEY_ID", 5, opens(main, bannerPicture(home.banner)));
        assertOpens(NewsDetailActivity.class, "EXTRA_KEY_ID", 2, opens(main, row(home.rv_news, 1)));
        assertOpens(NewsListActivity.class, "news_type", 1, opens(main, row(home.rv_news, 3).findViewById(R.id.tvItemTime)));
        BackendRule.click(home.tv_handle_guide);
        // After the switch, row 0 is the guide item with id 8 and row 1 is that tab's link row.
        assertOpens(NewsDetailActivity.class, "EXTRA_KEY_ID", 8, opens(main, row(home.rv_news, 0)));
        assertOpens(NewsListActivity.class, "news_type", 3, opens(main, row(home.rv_news, 1).findViewById(R.id.tvItemTime)));
        // The notice is found by its text within the marquee, and the more icon opens the list
        // without an extra.
        assertOpens(NoticeDetailActivity.class, "EXTRA_KEY_ID", 1, opens(main, find(home.mvNotice, "关于元旦期间助餐服务安排的公告")));
        assertOpens(NoticeListActivity.class, null, 0, opens(main, page.findViewById(R.id.iv_notice_more)));
        // ftv_notify and the meal-help picture both pass news_type 4 and the bath picture passes
        // 2; the two insurance entries differ only by EXTRA_KEY_ID 1 or 2.
        assertOpens(NotifyTypeListActivity.class, "news_type", 4, opens(main, home.ftv_notify));
        assertOpens(NewsListActivity.class, "news_type", 4, opens(main, page.findViewById(R.id.iv_hepl_eat)));
        assertOpens(NewsListActivity.class, "news_type", 2, opens(main, page.findViewById(R.id.iv_hepl_bath)));
        // As a guest, tv_to_fitness opens SubsidyVerifyActivity; the next test shows it opens
        // SubsidyCheckAgedActivity once the user is logged in.
        assertOpens(SubsidyVerifyActivity.class, null, 0, opens(main, page.findViewById(R.id.tv_to_fitness)));
        assertOpens(InsuranceCheckAgedActivity.class, "EXTRA_KEY_ID", 1, opens(main, page.findViewById(R.id.iv_orders)));
        assertOpens(InsuranceCheckAgedActivity.class, "EXTRA_KEY_ID", 2, opens(main, page.findViewById(R.id.iv_orders_sign)));
        assertOpens(CaptureActivity.class, null, 0, opens(main, page.findViewById(R.id.iv_scan)));
    }

    @Test
    public void helpWithMealsChoosesAnElderAndOpensItsEateriesOrItsAddressFirst() {
        // Logging in before startAgain lets the restarted program come up with a session, which
        // changes where tv_to_fitness leads.
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        MainActivity main = startAgain(backend.store());
        HomeFragment home = main.homeFragment;
        shadowOf(main).clearNextStartedActivities();
        assertOpens(SubsidyCheckAgedActivity.class, null, 0, opens(main, home.getView().findViewById(R.id.tv_to_fitness)));
        // Meal help is the only usable entry; each other menu item gives the same "not available"
        // toast.
        for (String item : new String[]{"助浴", "助医", "助洁", "巡护"}) {
            tap(home.tf_menu, item);
            assertEquals("抱歉，暂不能使用", BackendRule.lastToast());
        }

        tap(home.tf_menu, "助餐");
        // With two elders the meal entry first shows ChooseAgedDialog, and the wait covers the
        // request for the elder list.
        BackendRule.await(() -> shown(ChooseAgedDialog.class) != null);
        // Row 0 is the first elder, who already has a service address, so the eatery list starts
        // at once with that elder as a serializable AgedBean.
        Intent eateries = opens(main, row(shown(ChooseAgedDialog.class).findViewById(R.id.rv_choose_aged), 0));
        assertOpens(EateryListActivity.class, null, 0, eateries);
        assertEquals("张秀英", ((AgedBean) eateries.getSerializableExtra("EXTRA_KEY_CONTENT")).name);

        // A second tap builds a new dialog, so the wait compares against the first instance
        // instead of against null.
        ChooseAgedDialog first = shown(ChooseAgedDialog.class);
        tap(home.tf_menu, "助餐");
        BackendRule.await(() -> shown(ChooseAgedDialog.class) != first);
        // The second elder has no service address, so a toast asks for one and AddAddressActivity
        // is started for a result.
        BackendRule.click(row(shown(ChooseAgedDialog.class).findViewById(R.id.rv_choose_aged), 1));
        assertEquals("请先添加服务地址，以享受更好服务", BackendRule.lastToast());
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Robolectric does not start activities by itself, so the form is built by hand from the
        // captured intent.
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, started.intent).setup().get();
        // The address picker is started for a result, and the test answers it with a LocationBean
        // under select_result.
        BackendRule.click(form.findViewById(R.id.rl_choose_address));
        LocationBean location = new LocationBean();
        location.address = "北京市朝阳区朝阳北路99号";
        location.latitude = 39.9235;
        location.longitude = 116.4830;
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("select_result", location));
        form.et_address.setText("北京市朝阳区朝阳北路99号3单元201");
        form.et_name.setText("张伟");
        form.et_phone.setText("13800138000");
        // Saving finishes the form, which leaves a result code and Intent on it.
        BackendRule.click(form.findViewById(R.id.btn_save_address));
        BackendRule.await(form::isFinishing);
        // Clearing first ensures that the intent read after the result is the one the result
        // caused.
        shadowOf(main).clearNextStartedActivities();
        // The form's result is handed to main as the answer to the original request; main then
        // starts the eatery list with the elder now carrying the new default address.
        shadowOf(main).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        AgedBean elder = (AgedBean) nextStarted(main).getSerializableExtra("EXTRA_KEY_CONTENT");
        assertEquals("张国强", elder.name);
        assertEquals("北京市朝阳区朝阳北路99号3单元201", elder.defaultAddress.details);
    }

    @Test
    public void helpWithMealsNeedsTheLoginAndGoesStraightOnWithOneElder() {
        MainActivity main = startAgain(backend.store());
        // As a guest the meal entry stops at a toast asking for a login.
        tap(main.homeFragment.tf_menu, "助餐");
        assertEquals("请登录后继续下单", BackendRule.lastToast());

        // This account has a single elder, so no dialog appears, and its missing address leads
        // straight to the toast and AddAddressActivity.
        BackendRule.await(LoginActivityTest.login("lifang", "lf2024abc")::isFinishing);
        shadowOf(main).clearNextStartedActivities();
        tap(main.homeFragment.tf_menu, "助餐");
        BackendRule.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertNull(shown(ChooseAgedDialog.class));
        assertEquals("请先添加服务地址，以享受更好服务", BackendRule.lastToast());
        assertOpens(AddAddressActivity.class, null, 0, nextStarted(main));
    }
}
