/*
 * Drives the "mine" fragment by firing network requests and turning each reply into a fragment
 * callback, a toast or a jump to login. Every method follows the same lifecycle: the anonymous
 * Observer registers its Disposable with RequestManager under a fixed key when subscribing, and
 * removes it under that key when the stream completes. Replies are handled on a shared code
 * scheme: below 0 shows msg long; 1 is success; 0 shows msg and sends the user to login; any other
 * code shows msg short. The subsidy query is the exception and accepts only code 2. Both face
 * submissions chain into loadOldPeopleList so the list reflects the new state.
 */
package app.home;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.main.MineFragment;
import com.veltevik.intelligentpensionplatform.network.entity.AgedListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;
import com.veltevik.intelligentpensionplatform.network.entity.HeaderEntity;
import com.veltevik.intelligentpensionplatform.network.entity.SubsidyInfoEntity;

import app.api.ApiRepository;
import app.api.PensionApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class MinePresenter extends BasePresenter<MineFragment> {
    /**
     * Serves only the avatar upload.
     */
    public final ApiRepository imageRepository = new ApiRepository();
    /**
     * Serves the subsidy, old-people-list and face calls.
     */
    public final PensionApi archiveRepository = new PensionApi();

    //region avatar

    /**
     * 上传头像
     *
     * @param avatarFile 头像文件
     */
    public void uploadAvatar(String avatarFile) {
        // The method never calls showDialog, yet both onNext and onError dismiss the dialog, so
        // any progress dialog is opened outside this method.
        imageRepository.uploadImage(avatarFile, new Observer<HeaderEntity>() {
            @Override
            public void onNext(HeaderEntity entity) {
                // Once the fragment is gone the reply is dropped before any view call, including
                // dismissDialog.
                if (CommonUtil.isFragmentGone(view)) {
                    return;
                }

                view.dismissDialog();
                // Negative codes stop here, so the switch below only sees codes 0 and up; for
                // example, code 3 reaches default and gets a short toast.
                if (entity.code < 0) {
                    ToastUtils.showLong(entity.msg);
                    return;
                }
                switch (entity.code) {
                    default:
                        ToastUtils.showShort(entity.msg);
                        break;
                    case 1:
                        view.onAvatarUploaded(entity.data);
                        break;
                    case 0:
                        ToastUtils.showLong(entity.msg);
                        // Code 0 leads to login through the fragment's host activity.
                        LogoutHelper.goToLogin(view.getActivity());
                        break;
                }
            }

            @Override
            public void onComplete() {
                // The key must match the one passed to add in onSubscribe and listed in pageNames.
                RequestManager.getInstance().remove("childrenArchives/UpdatesImage");
            }

            @Override
            public void onError(Throwable throwable) {
                // Unlike the other methods, the failure toast here shows even when the fragment is
                // gone.
                if (!CommonUtil.isFragmentGone(view)){
                    view.dismissDialog();
                }
                ToastUtils.showShort("上传头像失败");
                // The tag is the anonymous observer's class, for example MinePresenter$1. The
                // empty-string prefix turns a null message into the text "null".
                Log.e(getClass().toString(), "" + throwable.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registering under the request key lets RequestManager hold this request's
                // Disposable until onComplete removes it.
                RequestManager.getInstance().add("childrenArchives/UpdatesImage" , d);
            }
        });
    }

    //endregion

    //region subsidy

    /**
     * 查询补贴资格
     */
    public void loadSubsidyState(String idCard) {
        // Called before the request, unlike uploadAvatar, so this method owns both opening and
        // closing the dialog.
        view.showDialog("正在获取老人信息...");
        archiveRepository.getSubsidyState(idCard, new Observer<SubsidyInfoEntity>() {
            @Override
            public void onNext(SubsidyInfoEntity entity) {
                if (CommonUtil.isFragmentGone(view)) {
                    return;
                }
                view.dismissDialog();
                // Only code 2 carries usable data here, and every other code, including 0 and
                // negatives, yields onSubsidyInfo(null) with no toast or logout. For example, code
                // 1 gives null, and code 2 gives entity.data.
                if (entity.code != 2){
                    view.onSubsidyInfo(null);
                }else {
                    view.onSubsidyInfo(entity.data);
                }
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("subsidy/getState");
            }

            @Override
            public void onError(Throwable throwable) {
                // The dismiss and the toast both run only while the fragment is present, because
                // view.getString needs it.
                if (!CommonUtil.isFragmentGone(view)){
                    view.dismissDialog();
                    ToastUtils.showShort(view.getString(R.string.load_fail_retry));
                }
                Log.e(getClass().toString(), "" + throwable.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("subsidy/getState" , d);
            }
        });
    }

    //endregion

    //region old people

    /**
     * 获取老人列表
     */
    public void loadOldPeopleList() {
        // The list can also be refreshed from a pull gesture, so both the dialog and the refresh
        // indicator are cleared on every reply.
        view.showDialog(view.getString(R.string.load_wait));
        archiveRepository.getOldPeopleList(new Observer<AgedListEntity>() {
            @Override
            public void onNext(AgedListEntity entity) {
                if (CommonUtil.isFragmentGone(view)) {
                    return;
                }

                view.dismissDialog();
                // This runs before the code check, so the refresh indicator stops even on a
                // negative or logout code.
                view.stopRefresh();
                if (entity.code < 0) {
                    ToastUtils.showLong(entity.msg);
                    return;
                }
                switch (entity.code) {
                    default:
                        ToastUtils.showShort(entity.msg);
                        break;
                    case 1:
                        view.setAgedList(entity.data);
                        break;
                    case 0:
                        ToastUtils.showLong(entity.msg);
                        LogoutHelper.goToLogin(view.getActivity());
                        break;
                }
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("OldArchives/getOldPeopleList");
            }

            @Override
            public void onError(Throwable throwable) {
                if (!CommonUtil.isFragmentGone(view)){
                    view.dismissDialog();
                    view.stopRefresh();
                    ToastUtils.showShort(view.getString(R.string.load_fail_retry));
                }
                Log.e(getClass().toString(), "" + throwable.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("OldArchives/getOldPeopleList" , d);
            }
        });
    }

    //endregion

    //region face

    /**
     * 提交老人脸部图片用于采集
     *
     * @param idCard    老人身份证号
     * @param oldName   老人姓名
     * @param oldId     老人ID
     * @param faceImage 脸部头像
     */
    public void submitOldPersonFace(String idCard, String oldName, String oldId, String faceImage) {
        // A separate dialog from loadOldPeopleList's, which opens its own when it is chained on
        // success.
        view.showDialog(view.getString(R.string.submit_wait));
        archiveRepository.faceApply(idCard, oldName, oldId, faceImage, new Observer<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                if (CommonUtil.isFragmentGone(view)) {
                    return;
                }

                view.dismissDialog();
                if (entity.code < 0) {
                    ToastUtils.showLong(entity.msg);
                    return;
                }
                switch (entity.code) {
                    default:
                        ToastUtils.showShort(entity.msg);
                        break;
                    case 1:
                        ToastUtils.showLong("老人照片采集成功");
                        // Reloads the old-people list so the just-collected face shows up. It
                        // opens a new load dialog after this one was dismissed.
                        loadOldPeopleList();
                        break;
                    case 0:
                        ToastUtils.showLong(entity.msg);
                        LogoutHelper.goToLogin(view.getActivity());
                        break;
                }
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("FaceGather/FaceApply");
            }

            @Override
            public void onError(Throwable throwable) {
                if (!CommonUtil.isFragmentGone(view)){
                    view.dismissDialog();
                    ToastUtils.showShort(view.getString(R.string.load_fail_retry));
                }
                Log.e(getClass().toString(), "" + throwable.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("FaceGather/FaceApply" , d);
            }
        });
    }

    /**
     * 提交补贴资格认证
     */
    public void submitFaceApprove(String idCard, String oldId, String faceImage) {
        // Uses the same reply handling as submitOldPersonFace, but sends no name and calls a
        // different endpoint.
        view.showDialog(view.getString(R.string.submit_wait));
        archiveRepository.approveFaceGather(idCard, oldId, faceImage, new Observer<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                if (CommonUtil.isFragmentGone(view)) {
                    return;
                }

                view.dismissDialog();
                if (entity.code < 0) {
                    ToastUtils.showLong(entity.msg);
                    return;
                }
                switch (entity.code) {
                    default:
                        ToastUtils.showShort(entity.msg);
                        break;
                    case 1:
                        ToastUtils.showLong("补贴资格认证成功");
                        // Refreshes the list after a successful approval, as the face submission
                        // does.
                        loadOldPeopleList();
                        break;
                    case 0:
                        ToastUtils.showLong(entity.msg);
                        LogoutHelper.goToLogin(view.getActivity());
                        break;
                }
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("FaceGather/Approve");
            }

            @Override
            public void onError(Throwable throwable) {
                if (!CommonUtil.isFragmentGone(view)){
                    view.dismissDialog();
                    ToastUtils.showShort(view.getString(R.string.load_fail_retry));
                }
                Log.e(getClass().toString(), "" + throwable.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("FaceGather/Approve" , d);
            }
        });
    }

    //endregion

    @Override
    public ArrayList<String> pageNames() {
        // Lists the same five keys the methods register with RequestManager, one per request type.
        // A new request in this presenter needs its key here too.
        ArrayList<String> names = new ArrayList<>();
        names.add("childrenArchives/UpdatesImage");
        names.add("OldArchives/getOldPeopleList");
        names.add("FaceGather/FaceApply");
        names.add("FaceGather/Approve");
        names.add("subsidy/getState");
        return names;
    }
}
