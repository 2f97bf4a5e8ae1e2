package com.veltevik.intelligentpensionplatform.business.view.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.face.FaceCaptureActivity;
import com.veltevik.intelligentpensionplatform.business.view.face.FaceCaptureActivityTest;
import com.veltevik.intelligentpensionplatform.business.view.face.FaceLiveActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.api.PensionApi;
import server.BackendRule;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InsuranceFaceDialogTest {
    static final String ID = "110105194203150026";

    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public final List<String> asked = new ArrayList<>();

    @After
    public void noPicture() {
        System.clearProperty("face.camera.picture");
    }

    /** The dialog as the home page shows it; its buttons hand the ID (and the insurance type) on. */
    public InsuranceFaceDialog show(String idCard) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        InsuranceFaceDialog dialog = new InsuranceFaceDialog(controller.setup().get(), new InsuranceFaceDialog.FaceActionListener() {
            @Override
            public void onGather(String idCard) {
                asked.add("gather " + idCard);
            }

            @Override
            public void onApprove(String idCard, int insuranceType) {
                asked.add("approve " + idCard + " " + insuranceType);
            }
        });
        dialog.show();
        dialog.et_idcard.setText(idCard);
        return dialog;
    }

    /** Runs a face screen as the home page starts it and gives the face it returns. */
    public String face(Class<? extends Activity> screen) {
        Activity camera = Robolectric.buildActivity(screen).setup().get();
        BackendRule.await(camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        return shadowOf(camera).getResultIntent().getStringExtra("EXTRA_KEY_CONTENT");
    }

    @Test
    public void theFaceIsCollectedThenCertifiedOnceAMonth() throws Exception {
        FaceCaptureActivityTest.cameraSees(folder);
        PensionApi api = new PensionApi();
        InsuranceFaceDialog dialog = show(ID);
        BackendRule.click(dialog.btn_gather);
        assertFalse(dialog.isShowing());
        assertEquals("gather " + ID, asked.get(0));
        assertEquals(1, BackendRule.<BaseEntity>call(o -> api.checkFaceApply(ID, o)).code);
        String face = face(FaceCaptureActivity.class);
        assertEquals(1, BackendRule.<BaseEntity>call(o -> api.faceApplyGuarantee(ID, face, o)).code);
        assertEquals("该老人已采集过人脸信息", BackendRule.<BaseEntity>call(o -> api.checkFaceApply(ID, o)).msg);

        BackendRule.click(show(ID).btn_approve);
        assertEquals("approve " + ID + " 1", asked.get(1));
        assertEquals(1, BackendRule.<BaseEntity>call(o -> api.checkApprove(ID, 1, o)).code);
        String live = face(FaceLiveActivity.class);
        assertEquals(1, BackendRule.<BaseEntity>call(o -> api.approveGuarantee(ID, "1", live, o)).code);
        assertEquals("该老人本月已认证", BackendRule.<BaseEntity>call(o -> api.checkApprove(ID, 1, o)).msg);
        assertEquals(1, backend.store().table("guaranteeApprovals").size());
    }

    @Test
    public void anIdOfTheWrongLengthLeavesTheButtonsOffAndCertifyingNeedsTheFaceFirst() {
        InsuranceFaceDialog dialog = show(ID.substring(1));
        assertFalse(dialog.btn_gather.isEnabled());
        assertFalse(dialog.btn_approve.isEnabled());
        dialog.et_idcard.setText(ID);
        assertTrue(dialog.btn_gather.isEnabled());
        assertTrue(dialog.btn_approve.isEnabled());

        BaseEntity check = BackendRule.<BaseEntity>call(o -> new PensionApi().checkApprove(ID, 1, o));
        assertEquals("请先采集该老人的人脸信息", check.msg);
    }
}
