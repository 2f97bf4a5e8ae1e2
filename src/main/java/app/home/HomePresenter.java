/*
 * Drives the home screen of HomeFragment: it loads the index data and the old-people list, and
 * runs four network steps for face collection and guarantee approval. Each public method shows a
 * dialog, calls one API method with an anonymous Observer, registers the Disposable in
 * RequestManager under a key that pageNames lists, and removes that key in onComplete. The
 * callbacks check whether the fragment is gone before touching it, then map the response code to
 * one view method or a toast. The face and approval steps only report their outcome; starting the
 * next step is left to the view methods they call.
 */
package app.home;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.main.HomeFragment;
import com.veltevik.intelligentpensionplatform.network.entity.AgedListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;
import com.veltevik.intelligentpensionplatform.network.entity.HomeUniteEntity;

import app.api.HomeApi;
import app.api.PensionApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 首页逻辑
 */
public class HomePresenter extends BasePresenter<HomeFragment> {
    /**
     * HomeApi instance, used here only by loadIndex.
     */
    private final HomeApi faceRepository = new HomeApi();
    /**
     * PensionApi instance behind the face, approval and old-list requests.
     */
    private final PensionApi homeRepository = new PensionApi();

    @Override
    public ArrayList<String> pageNames() {
        // One key per request method in this class; each string must match the one that method
        // passes to RequestManager.add and remove.
        ArrayList<String> pages = new ArrayList<>();
        pages.add("index/old");
        pages.add("app/old/list");
        pages.add("guarantee/checkFaceApply");
        pages.add("guarantee/faceApply");
        pages.add("guarantee/checkApprove");
        pages.add("guarantee/approve");
        return pages;
    }

    /**
     * 人脸识别检测采集信息是否存在
     *
     * @param idCard 身份证号
     */
    public void checkFaceApply(String idCard) {
        //检测人脸验证
        view.showDialog("正在验证身份...");
        homeRepository.checkFaceApply(idCard, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("guarantee/checkFaceApply", d);
            }

            @Override
            public void onNext(BaseEntity entity) {
                // Once the fragment is gone the response is dropped without dismissing the dialog
                // or showing any toast.
                if (CommonUtil.isFragmentGone(view)) return;
                view.dismissDialog();
                // Unlike loadIndex, there is no separate branch for other negative codes and no
                // login redirect for 0: -1 goes to showSubsidyMsg, while a code such as 0 or -2
                // falls through to the default short toast.
                switch (entity.code) {
                    case -1:
                        view.showSubsidyMsg(entity.msg);
                        break;
                    case 1:
                        //可继续操作
                        view.startFaceCapture();
                        break;
                    default:
                        ToastUtils.showShort(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isFragmentGone(view)) {
                    view.dismissDialog();
                }
                // The network error toast is shown on every failure; only the dialog dismissal
                // depends on the fragment check.
                ToastUtils.showShort(R.string.net_error);
                Log.e(this.getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                // Completion is the only callback in this observer that removes the checkFaceApply
                // key from RequestManager.
                RequestManager.getInstance().remove("guarantee/checkFaceApply");
            }
        });
    }

    /**
     * 人脸识别头像采集
     *
     * @param idCard    身份证号
     * @param faceImage 头像
     */
    public void applyFace(String idCard, String faceImage) {
        //上传头像采集信息
        view.showDialog("正在进行头像采集...");
        // Handles codes the same way as checkFaceApply, but on code 1 it reports a finished
        // collection instead of starting a capture.
        homeRepository.faceApplyGuarantee(idCard, faceImage, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("guarantee/faceApply", d);
            }

            @Override
            public void onNext(BaseEntity entity) {
                if (CommonUtil.isFragmentGone(view)) return;
                view.dismissDialog();
                switch (entity.code) {
                    case -1:
                        view.showSubsidyMsg(entity.msg);
                        break;
                    case 1:
                        //头像采集成功
                        view.showFaceCollectSuccess();
                        break;
                    default:
                        ToastUtils.showShort(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isFragmentGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(R.string.net_error);
                Log.e(this.getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("guarantee/faceApply");
            }
        });
    }

    /**
     * 检测是否可申请保障
     *
     * @param idCard 身份证号
     * @param type   类型
     */
    public void checkApprove(String idCard, int type) {
        //检测人脸验证
        view.showDialog("正在验证身份...");
        // The type argument is passed through unchanged; on code 1 the view is asked to begin the
        // live face check.
        homeRepository.checkApprove(idCard, type, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("guarantee/checkApprove", d);
            }

            @Override
            public void onNext(BaseEntity entity) {
                if (CommonUtil.isFragmentGone(view)) return;
                view.dismissDialog();
                switch (entity.code) {
                    case -1:
                        view.showSubsidyMsg(entity.msg);
                        break;
                    case 1:
                        //可继续操作视频验证
                        view.startFaceLive();
                        break;
                    default:
                        ToastUtils.showShort(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isFragmentGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(R.string.net_error);
                Log.e(this.getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("guarantee/checkApprove");
            }
        });
    }

    /**
     * 保障申请接口
     *
     * @param idCard    身份证号
     * @param faceType  类型
     * @param faceImage 头像
     */
    public void submitApproval(String idCard, String faceType, String faceImage) {
        //上传头像认证信息
        view.showDialog("正在进行头像认证...");
        // faceImage is forwarded as the third argument without checks. Code 1 ends with
        // showFaceVerifySuccess.
        homeRepository.approveGuarantee(idCard, faceType, faceImage, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("guarantee/approve", d);
            }

            @Override
            public void onNext(BaseEntity entity) {
                if (CommonUtil.isFragmentGone(view)) return;
                view.dismissDialog();
                // Code -1 goes to showSubsidyMsg, as in the other three face and approval methods.
                switch (entity.code) {
                    case -1:
                        view.showSubsidyMsg(entity.msg);
                        break;
                    case 1:
                        //头像认证成功
                        view.showFaceVerifySuccess();
                        break;
                    default:
                        ToastUtils.showShort(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isFragmentGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(R.string.net_error);
                Log.e(this.getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("guarantee/approve");
            }
        });
    }

    /**
     * 获取首页信息
     */
    public void loadIndex() {
        view.showDialog(view.getString(R.string.common_loading));
        faceRepository.getHomeIndex(new Observer<HomeUniteEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("index/old", d);
            }

            @Override
            public void onNext(HomeUniteEntity entity) {
                if (CommonUtil.isFragmentGone(view)) return;
                view.dismissDialog();
                // Negative codes stop with a long toast. Code 1 passes entity.data to
                // showHomeData, and 0 sends the user to login. Any other code gets a short toast;
                // for example, code 2 shows only its msg.
                if (entity.code < 0) {
                    ToastUtils.showLong(entity.msg);
                    return;
                }
                switch (entity.code) {
                    case 1:
                        view.showHomeData(entity.data);
                        break;
                    case 0:
                        //返回登录页
                        ToastUtils.showLong(entity.msg);
                        LogoutHelper.goToLogin(view.getActivity());
                        break;
                    default:
                        ToastUtils.showShort(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isFragmentGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(R.string.net_error);
                Log.e(this.getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("index/old");
            }
        });
    }

    /**
     * 加载老人列表
     */
    public void loadAgedList() {
        // Uses a fixed loading text, where loadIndex uses the common_loading resource.
        view.showDialog("正在获取老人信息...");
        homeRepository.getOldList(new Observer<AgedListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("app/old/list", d);
            }

            @Override
            public void onNext(AgedListEntity entity) {
                if (CommonUtil.isFragmentGone(view)) return;
                view.dismissDialog();
                if (entity.code < 0) {
                    ToastUtils.showLong(entity.msg);
                    return;
                }
                switch (entity.code) {
                    case 1:
                        // On success the list goes to onAgedListLoaded, while AgedPresenter passes
                        // its list to setAgedList.
                        view.onAgedListLoaded(entity.data);
                        break;
                    case 0:
                        //返回登录页
                        ToastUtils.showLong(entity.msg);
                        LogoutHelper.goToLogin(view.getActivity());
                        break;
                    default:
                        ToastUtils.showShort(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isFragmentGone(view)) {
                    view.dismissDialog();
                }
                // Failure here shows a list-specific message in place of the shared net_error
                // resource.
                ToastUtils.showShort("获取老人信息失败");
                Log.e(this.getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("app/old/list");
            }
        });
    }
}
