/*
 * Sends a pension guarantee application and its review data for InsuranceSubmitInfoActivity, and
 * loads the parameters the form needs. Each method passes an anonymous Observer to PensionApi,
 * registers its Disposable with RequestManager under a key that pageNames lists, and drops that
 * key in onComplete. The callbacks check whether the activity is gone before touching it. Negative
 * codes end in a long toast, code 1 reaches the view, and any other code gets a short toast.
 * submitInfo and examineInfo share the same success call, showSubmitSuccess.
 */
package app.insurance;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.InsuranceInfoBean;
import com.veltevik.intelligentpensionplatform.business.view.insurance.InsuranceSubmitInfoActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;
import com.veltevik.intelligentpensionplatform.network.entity.InsuranceParamsEntity;

import app.api.PensionApi;
import app.core.CommonUtil;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 养老保险presenter
 */
public class InsurancePresenter extends BasePresenter<InsuranceSubmitInfoActivity> {

    /**
     * Single PensionApi instance shared by all three requests.
     */
    private final PensionApi repository = new PensionApi();

    @Override
    public ArrayList<String> pageNames() {
        // Keys for the parameter, apply and examine requests, spelled exactly as each method
        // passes them to RequestManager.
        ArrayList<String> pages = new ArrayList<>();
        pages.add("guarantee/getParameter");
        pages.add("guarantee/apply");
        pages.add("guarantee/examine");
        return pages;
    }

    /**
     * 提交保障申请
     *
     * @param bean 参数
     */
    public void submitInfo(InsuranceInfoBean bean) {
        // No dialog is opened here, although onNext and onError call dismissDialog; the bean is
        // handed to applyGuarantee as given.
        repository.applyGuarantee(bean, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("guarantee/apply", d);
            }

            @Override
            public void onNext(BaseEntity entity) {
                // Once the activity is gone, the response is dropped before any dialog or toast
                // call.
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                // A negative code such as -1 shows a long toast and returns. Code 0 is not treated
                // as a logout here; it falls through to the default short toast.
                if (entity.code < 0) {
                    ToastUtils.showLong(entity.msg);
                    return;
                }
                switch (entity.code) {
                    case 1:
                        //申请成功
                        view.showSubmitSuccess();
                        break;
                    default:
                        ToastUtils.showShort(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                // The toast is shown on every error, with its text resolved through the view.
                ToastUtils.showShort(view.getString(R.string.net_error));
                Log.e(this.getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("guarantee/apply");
            }
        });
    }

    /**
     * 加载申请参数
     */
    public void loadParameters() {
        // Only this method opens a dialog itself; the two submit methods only close one.
        view.showDialog("正在加载...");
        repository.getInsuranceParameters(new Observer<InsuranceParamsEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("guarantee/getParameter", d);
            }

            @Override
            public void onNext(InsuranceParamsEntity entity) {
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                if (entity.code < 0) {
                    ToastUtils.showLong(entity.msg);
                    return;
                }
                switch (entity.code) {
                    case 1:
                        //加载成功
                        view.setInsuranceParams(entity.data);
                        break;
                    default:
                        ToastUtils.showShort(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.net_error));
                Log.e(this.getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("guarantee/getParameter");
            }
        });
    }

    /**
     * 提交保障审核
     *
     * @param bean 参数
     */
    public void examineInfo(InsuranceInfoBean bean) {
        // Sent through uploadExamine under the guarantee/examine key; otherwise it handles
        // responses the same way as submitInfo.
        repository.uploadExamine(bean, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("guarantee/examine", d);
            }

            @Override
            public void onNext(BaseEntity entity) {
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                if (entity.code < 0) {
                    ToastUtils.showLong(entity.msg);
                    return;
                }
                switch (entity.code) {
                    case 1:
                        //申请成功
                        view.showSubmitSuccess();
                        break;
                    default:
                        ToastUtils.showShort(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.net_error));
                Log.e(this.getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                // Completion drops the examine key from RequestManager, matching the entry added
                // in onSubscribe.
                RequestManager.getInstance().remove("guarantee/examine");
            }
        });
    }
}
