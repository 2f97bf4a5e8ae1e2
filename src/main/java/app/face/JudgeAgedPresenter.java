/*
 * Drives the face-capture steps for an elderly person in JudgeAgedActivity: checking the person's
 * face record, submitting a captured face, and approving a subsidy qualification. Each of the
 * three methods shows a progress dialog and calls PensionApi with an Observer. That Observer
 * registers its Disposable with RequestManager under its own tag, which pageNames lists, and
 * cancels it in onComplete. In each method, code 0 shows the message and sends the user to login,
 * and codes that are not handled only show the message. The presenter keeps no state between calls
 * besides the view and apiService.
 */
package app.face;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.face.JudgeAgedActivity;
import com.veltevik.intelligentpensionplatform.network.entity.AgedJudgeEntity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;

import app.api.PensionApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class JudgeAgedPresenter extends BasePresenter<JudgeAgedActivity> {

    /**
     * Three tags, one for each request method below and in the same order.
     */
    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> pageNames = new ArrayList<>();
        pageNames.add("FaceGather/judge");
        pageNames.add("FaceGather/FaceApply");
        pageNames.add("FaceGather/Approve");
        return pageNames;
    }

    public final PensionApi apiService = new PensionApi();

    /**
     * 判断老人是否录入人脸信息
     */
    public void judgeAged(String idCard, String captureMode) {
        // idCard and captureMode go to the API unchanged; the outcome reaches the activity only
        // through the callbacks below.
        view.showDialog(view.getString(R.string.network_logining));
        apiService.judgeAged(idCard, captureMode, new Observer<AgedJudgeEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                RequestManager.getInstance().add("FaceGather/judge", disposable);
            }

            @Override
            public void onNext(AgedJudgeEntity entity) {
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();
                // This is the only reply in the file with two success-like codes: 1 hands
                // entity.data to applyOldInfo, and 2 hands it to showRecaptureDialog instead.
                switch (entity.code) {
                    case 1:
                        view.applyOldInfo(entity.data);
                        break;
                    case 2:
                        view.showRecaptureDialog(entity.data);
                        break;
                    case 0:
                        ToastUtils.showLong(entity.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    default:
                        // For example, code -1 shows a long toast and code 3 a short one.
                        if (entity.code < 0) {
                            ToastUtils.showLong(entity.msg);
                        } else {
                            ToastUtils.showShort(entity.msg);
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.network_location_error1));
                // getClass gives the anonymous Observer, so the judgeAged log reads "class
                // app.face.JudgeAgedPresenter$1", faceApply's "...$2" and approveCertificate's
                // "...$3".
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().cancel("FaceGather/judge");
            }
        });
    }

    /**
     * 申请人脸采集
     */
    public void faceApply(String idCard, String oldName, String oldId, String faceImage) {
        // The dialog opened here stays up until onNext or onError closes it.
        view.showDialog(view.getString(R.string.network_logining));
        // All four values are passed through unchanged. faceImage travels as a Base64 string, so a
        // large photo makes a large request.
        apiService.faceApply(idCard, oldName, oldId, faceImage, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                RequestManager.getInstance().add("FaceGather/FaceApply", disposable);
            }

            @Override
            public void onNext(BaseEntity entity) {
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();
                switch (entity.code) {
                    case 1:
                        // On success the toast text is fixed in code rather than taken from
                        // entity.msg. The capture screen is then closed with finish.
                        ToastUtils.showLong("老人照片采集成功");
                        view.finish();
                        break;
                    case 0:
                        ToastUtils.showLong(entity.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    default:
                        if (entity.code < 0) {
                            ToastUtils.showLong(entity.msg);
                        } else {
                            ToastUtils.showShort(entity.msg);
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.network_location_error1));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().cancel("FaceGather/FaceApply");
            }
        });
    }

    /**
     * 补贴资格认证
     */
    public void approveCertificate(String idCard, String oldId, String faceImage) {
        // Like faceApply, this shows the dialog first, and it is closed again only in onNext or
        // onError.
        view.showDialog(view.getString(R.string.network_logining));
        // Same flow as faceApply but with no oldName. Success also finishes the activity.
        apiService.approveFaceGather(idCard, oldId, faceImage, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                RequestManager.getInstance().add("FaceGather/Approve", disposable);
            }

            @Override
            public void onNext(BaseEntity entity) {
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();
                switch (entity.code) {
                    case 1:
                        // In this presenter the activity is finished only on code 1, so any other
                        // reply leaves the user on this screen.
                        ToastUtils.showLong("补贴资格认证成功");
                        view.finish();
                        break;
                    case 0:
                        ToastUtils.showLong(entity.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    default:
                        if (entity.code < 0) {
                            ToastUtils.showLong(entity.msg);
                        } else {
                            ToastUtils.showShort(entity.msg);
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dismiss is guarded by the same activity check as in onNext, but the error
                // toast still shows after the screen has gone.
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.network_location_error1));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().cancel("FaceGather/Approve");
            }
        });
    }
}
