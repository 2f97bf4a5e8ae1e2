/*
 * Tests MainActivity's mine tab. It covers the account header, the list rows (one per elder), and
 * the actions reached through SelectAgedDialog: photo collection, the subsidy form and liveness
 * certification. It also covers avatar upload and logout. openMine logs in, restarts the program
 * on the BackendRule store, taps the mine tab and waits for two elders, so every test starts with
 * agedList filled and no started intents pending. chooseElder taps a menu row and then an elder
 * row in the dialog that row opens. Tests change the store directly, then make the fragment reload
 * through a pull or a returned result. The face tests give the camera a picture prepared in a
 * temporary folder.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import static com.veltevik.intelligentpensionplatform.SplashActivityTest.startAgain;
import static com.veltevik.intelligentpensionplatform.business.view.MainActivityTest.shown;
import static com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest.nextStarted;
import static com.veltevik.intelligentpensionplatform.business.view.main.HomeFragmentTest.assertOpens;
import static com.veltevik.intelligentpensionplatform.business.view.main.HomeFragmentTest.opens;
import static com.veltevik.intelligentpensionplatform.business.view.news.NewsListActivityTest.row;
import static com.veltevik.intelligentpensionplatform.business.view.news.NewsListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.SplashActivity;
import com.veltevik.intelligentpensionplatform.bean.AccountBean;
import com.veltevik.intelligentpensionplatform.bean.SubsidyInfoBean;
import com.veltevik.intelligentpensionplatform.business.view.MainActivity;
import com.veltevik.intelligentpensionplatform.business.view.MainActivityTest;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivityTest;
import com.veltevik.intelligentpensionplatform.business.view.bracelet.BindBraceletActivity;
import com.veltevik.intelligentpensionplatform.business.view.bracelet.BraceletSettingsActivity;
import com.veltevik.intelligentpensionplatform.business.view.face.FaceCaptureActivity;
import com.veltevik.intelligentpensionplatform.business.view.face.FaceCaptureActivityTest;
import com.veltevik.intelligentpensionplatform.business.view.face.FaceLiveActivity;
import com.veltevik.intelligentpensionplatform.business.view.insurance.InsuranceFaceDialogTest;
import com.veltevik.intelligentpensionplatform.business.view.mine.AddGuardianActivity;
import com.veltevik.intelligentpensionplatform.business.view.mine.MineAboutActivity;
import com.veltevik.intelligentpensionplatform.business.view.mine.MineChangePwdActivity;
import com.veltevik.intelligentpensionplatform.business.view.mine.MineClearActivity;
import com.veltevik.intelligentpensionplatform.business.view.mine.MineFeedbackActivity;
import com.veltevik.intelligentpensionplatform.business.view.mine.MineInfoActivity;
import com.veltevik.intelligentpensionplatform.business.view.mine.ServiceSiteAmapActivity;
import com.veltevik.intelligentpensionplatform.business.view.subsidy.SubsidySubmitInfoActivity;
import com.veltevik.intelligentpensionplatform.business.view.subsidy.SubsidySubmitInfoActivityTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;

import app.core.ConfigStore;
import server.BackendRule;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noPicture() {
        // Clearing the property after each test keeps a camera picture set during one test from
        // reaching the next.
        System.clearProperty("face.camera.picture");
    }

    /** Logs zhangwei in, starts the program and opens the mine tab once its elders have come. */
    public static MineFragment openMine(Store store) {
        // Login finishes before startAgain, so the program restarts with a session.
        BackendRule.await(LoginActivityTest.login("zhangwei", "123456")::isFinishing);
        MainActivity main = startAgain(store);
        MainActivityTest.tapTab(main, "我的");
        // The fixture account has two elders; waiting for both ensures the elder rows exist before
        // any test reads them.
        BackendRule.await(() -> main.mineFragment.agedList.size() == 2);
        shadowOf(main).clearNextStartedActivities();
        return main.mineFragment;
    }

    /** Taps a row of the mine list and chooses the elder at that position in the dialog it opens. */
    public static void chooseElder(MineFragment mine, int menuRow, int elder) {
        // menuRow is a row of swipeTarget that opens SelectAgedDialog, and elder is a row index in
        // that dialog: 0 for the first elder, 1 for the second.
        BackendRule.click(row(mine.swipeTarget, menuRow));
        BackendRule.click(row(shown(SelectAgedDialog.class).swipeTarget, elder));
    }

    @Test
    public void showsTheAccountAndARowPerElderAndEachRowOpensItsScreen() {
        MineFragment mine = openMine(backend.store());
        MainActivity main = (MainActivity) mine.getActivity();
        assertEquals("张伟", mine.tv_name.getText().toString());
        assertEquals("男", mine.ftv_sex.getText().toString());
        // Eight rows: two elder rows, the photo and certification rows (2 and 3) used below, and
        // four fixed menu rows (4 to 7).
        assertEquals(8, mine.mineAdapter.getItemCount());
        assertEquals("张秀英", text(row(mine.swipeTarget, 0), R.id.tv_item_name));
        // Tip texts: the first elder has a bracelet bound and is offered to view the device; the
        // second is offered to bind one.
        assertEquals("查看设备", text(row(mine.swipeTarget, 0), R.id.tv_item_tip));
        assertEquals("绑定手环", text(row(mine.swipeTarget, 1), R.id.tv_item_tip));

        // Binding a bracelet on its screen shows once the screen returns.
        BackendRule.click(row(mine.swipeTarget, 1));
        // Binding is started for a result and carries the elder's id 2.
        ShadowActivity.IntentForResult bind = shadowOf(main).getNextStartedActivityForResult();
        assertOpens(BindBraceletActivity.class, "EXTRA_KEY_ID", 2, bind.intent);
        // The store changes before the result returns, so the reload that follows the result reads
        // isBind 1.
        backend.store().find("elders", "id", "2").addProperty("isBind", 1);
        shadowOf(main).receiveResult(bind.intent, Activity.RESULT_OK, new Intent());
        BackendRule.await(() -> mine.agedList.get(1).isBind == 1);
        assertEquals("查看设备", text(row(mine.swipeTarget, 1), R.id.tv_item_tip));

        shadowOf(main).clearNextStartedActivities();
        Intent settings = opens(main, row(mine.swipeTarget, 0));
        // The bound elder's row opens the settings with id 1 and the device number as
        // EXTRA_KEY_ID2.
        assertOpens(BraceletSettingsActivity.class, "EXTRA_KEY_ID", 1, settings);
        assertEquals("865012045678901", settings.getStringExtra("EXTRA_KEY_ID2"));
        Class<?>[] screens = {ServiceSiteAmapActivity.class, MineClearActivity.class, MineAboutActivity.class, MineFeedbackActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Each fixed row is scrolled to first, so the list has a view for that position before
            // row reads it.
            mine.swipeTarget.scrollToPosition(4 + i);
            assertOpens(screens[i], null, 0, opens(main, row(mine.swipeTarget, 4 + i)));
        }
        // The header's own views open the guardian, info and password screens directly.
        assertOpens(AddGuardianActivity.class, null, 0, opens(main, mine.tv_add_guardian));
        assertOpens(MineInfoActivity.class, null, 0, opens(main, mine.tv_info));
        assertOpens(MineChangePwdActivity.class, null, 0, opens(main, mine.tv_update_pwd));
    }

    @Test
    public void anElderPhotoIsCollectedThroughTheFaceCamera() throws Exception {
        // The camera picture must be prepared before the face screen opens.
        FaceCaptureActivityTest.cameraSees(folder);
        MineFragment mine = openMine(backend.store());
        // Menu row 2 on the second elder starts photo collection through FaceCaptureActivity.
        chooseElder(mine, 2, 1);
        InsuranceFaceDialogTest.face((MainActivity) mine.getActivity(), FaceCaptureActivity.class);
        BackendRule.await(() -> "老人照片采集成功".equals(BackendRule.lastToast()));
        // cjstate 1 on the reloaded elder marks the photo as collected, and the store then holds
        // exactly one face record for oldId 2.
        BackendRule.await(() -> mine.agedList.get(1).cjstate == 1);
        assertEquals(1, backend.store().findAll("faceRecords", r -> r.get("oldId").getAsInt() == 2).size());
    }

    @Test
    public void anElderWithoutSubsidyInformationOpensTheSubsidyFormInstead() {
        // msgstate 0 on every elder sends row 2 to the subsidy form instead of the camera.
        for (JsonObject elder : backend.store().table("elders")) {
            elder.addProperty("msgstate", 0);
        }
        MineFragment mine = openMine(backend.store());
        MainActivity main = (MainActivity) mine.getActivity();
        chooseElder(mine, 2, 1);
        BackendRule.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent form = nextStarted(main);
        assertOpens(SubsidySubmitInfoActivity.class, null, 0, form);
        // For the second elder the form starts from a record sent by the server.
        assertEquals("张国强", ((SubsidyInfoBean) form.getSerializableExtra("intent_extra_info_bean")).name);

        // 张秀英 has her subsidy already, so the server sends no record: the form starts from the elder (a woman, 0).
        chooseElder(mine, 2, 0);
        BackendRule.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        SubsidyInfoBean fromArchive = (SubsidyInfoBean) nextStarted(main).getSerializableExtra("intent_extra_info_bean");
        // The id card and sex 0 are taken from the elder because no server record exists.
        assertEquals("110105194203150026", fromArchive.idcard);
        assertEquals(0, fromArchive.sex);
    }

    @Test
    public void anElderWithAPhotoIsCertifiedThroughTheLivenessCamera() throws Exception {
        FaceCaptureActivityTest.cameraSees(folder);
        // cjstate 1 marks the photo as collected, which row 3 requires before it opens the
        // liveness camera.
        backend.store().find("elders", "id", "2").addProperty("cjstate", 1);
        MineFragment mine = openMine(backend.store());
        chooseElder(mine, 3, 1);
        InsuranceFaceDialogTest.face((MainActivity) mine.getActivity(), FaceLiveActivity.class);
        BackendRule.await(() -> "补贴资格认证成功".equals(BackendRule.lastToast()));
        // After certification the reloaded elder has rzstate 1.
        BackendRule.await(() -> mine.agedList.get(1).rzstate == 1);
    }

    @Test
    public void theElderStateDecidesWhetherTheCameraOpens() {
        // second is the store's own object for elder 2, so later edits to it are what the next
        // pulls read.
        JsonObject second = backend.store().find("elders", "id", "2");
        MineFragment mine = openMine(backend.store());
        // Each answer holds a menu row, an elder row and the expected toast. Row 2 on the first
        // elder says the photo is already collected, row 3 on the first elder says she is already
        // certified, and row 3 on the second elder asks for a photo first.
        String[][] answers = {{"2", "0", "已采集过"}, {"3", "0", "已认证"}, {"3", "1", "您还未采集照片，请先采集"}};
        for (String[] answer : answers) {
            chooseElder(mine, Integer.parseInt(answer[0]), Integer.parseInt(answer[1]));
            assertEquals(answer[2], BackendRule.lastToast());
        }
        // cjstate 2 puts the photo under review; both rows then answer with a review toast.
        second.addProperty("cjstate", 2);
        // The wait on the reloaded value keeps the next taps from acting on stale data.
        mine.swipeToLoadLayout.setRefreshing(true);
        BackendRule.await(() -> mine.agedList.get(1).cjstate == 2);
        chooseElder(mine, 2, 1);
        assertEquals("正在审核中", BackendRule.lastToast());
        chooseElder(mine, 3, 1);
        assertEquals("您提交的资料正在审核，请耐心等待", BackendRule.lastToast());
        // With the photo collected but openstate 0, certification is refused as outside its open
        // time.
        second.addProperty("cjstate", 1);
        second.addProperty("openstate", 0);
        mine.swipeToLoadLayout.setRefreshing(true);
        BackendRule.await(() -> mine.agedList.get(1).openstate == 0);
        chooseElder(mine, 3, 1);
        assertEquals("当前不在认证开放时间内", BackendRule.lastToast());
        // None of these refusals started a screen for a result.
        assertNull(shadowOf(mine.getActivity()).getNextStartedActivityForResult());
    }

    @Test
    public void anAvatarPickedFromTheGalleryBecomesTheAccountPicture() throws Exception {
        MineFragment mine = openMine(backend.store());
        MainActivity main = (MainActivity) mine.getActivity();
        // A gallery holding avatar.png is prepared, and the picture at index 0 is picked after
        // tapping civ_header.
        SubsidySubmitInfoActivityTest.pictures(main, "avatar.png");
        SubsidySubmitInfoActivityTest.pick(main, mine.civ_header, 0);
        BackendRule.await(() -> "头像上传成功".equals(BackendRule.lastToast()));
        // The icon saved in the local AccountBean must match the account's icon in the store and
        // point under the test server's upload/avatar/ path.
        String icon = ConfigStore.getObject("OBJECT_KEY_AccountBean", AccountBean.class).icon;
        assertEquals(backend.store().account("zhangwei").get("icon").getAsString(), icon);
        assertTrue(icon.startsWith(backend.server.baseUrl() + "upload/avatar/"));
        // Reading the URL checks that the uploaded picture is served back with content.
        try (InputStream picture = new URL(icon).openStream()) {
            assertTrue(picture.readAllBytes().length > 0);
        }
    }

    @Test
    public void loggingOutAsksFirstThenStartsTheProgramAgain() {
        MineFragment mine = openMine(backend.store());
        BackendRule.click(mine.iv_logout);
        AlertDialog confirm = shown(AlertDialog.class);
        // The negative button leaves the session alone, so isLogin stays true.
        BackendRule.click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(ConfigStore.getBoolean("isLogin", false));

        BackendRule.click(mine.iv_logout);
        // The positive button clears isLogin, and SplashActivity is then started from the
        // application, not from main.
        BackendRule.click(shown(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(ConfigStore.getBoolean("isLogin", false));
        BackendRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
