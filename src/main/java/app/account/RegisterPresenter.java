/*
 * Runs the registration screen's two calls, sending a verification code and submitting a
 * RegisterBean, through an ApiRepository. Each reply code is mapped to a view call or a toast.
 * Both observers keep their Disposable in the shared RequestManager under the keys pageNames
 * lists, adding it in onSubscribe and removing it in onComplete. Replies for a view that
 * CommonUtil.isActivityGone reports gone are ignored.
 */
package app.account;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.RegisterBean;
import com.veltevik.intelligentpensionplatform.business.view.account.RegisterActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;

import app.api.ApiRepository;
import app.core.CommonUtil;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class RegisterPresenter extends BasePresenter<RegisterActivity> {
    public final ApiRepository requestManager = new ApiRepository();

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> pageNames = new ArrayList<>();
        // These are the keys the observers below use; "sendVerificationCode" is also the key
        // ForgetPwdPresenter registers.
        pageNames.add("sendVerificationCode");
        pageNames.add("register");
        return pageNames;
    }

    /**
     * 注册
     *
     * @param register 注册信息
     */
    public void register(RegisterBean register) {
        // The dialog is shown here and dismissed in onNext or onError.
        view.showDialog(view.getString(R.string.tip_up_register_register));
        requestManager.register(register, new Observer<BaseEntity>() {
            @Override
            public void onNext(BaseEntity result) {
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();

                // Negative codes end with a long toast before the switch is reached.
                if (result.code < 0) {
                    ToastUtils.showLong(result.msg);
                    return;
                }

                // Only code 1 finishes the screen through finishOk; codes such as 0 or 2 show the
                // message briefly.
                switch (result.code) {
                    case 1:
                        view.finishOk();
                        break;
                    default:
                        ToastUtils.showShort(result.msg);
                        break;
                }
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("register");
            }

            @Override
            public void onError(Throwable e) {
                // The error is logged even when the view is gone.
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                    ToastUtils.showShort(view.getString(R.string.net_err_try));
                }
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("register", d);
            }
        });
    }

    /**
     * 发送验证码
     *
     * @param phone 手机号
     */
    public void sendVerificationCode(String phone) {
        // This passes the same fixed "1" argument as ForgetPwdPresenter's verification-code call.
        requestManager.sendVerificationCode(phone, "1", new Observer<BaseEntity>() {
            @Override
            public void onNext(BaseEntity result) {
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();

                // Code 1 starts the view's countdown; any other code, including negative codes,
                // shows a short toast.
                if (result.code == 1) {
                    view.startCountDown();
                } else {
                    ToastUtils.showShort(result.msg);
                }
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("sendVerificationCode");
            }

            @Override
            public void onError(Throwable e) {
                // This handler shows the toast and logs the error, with no dialog dismissal.
                ToastUtils.showShort(view.getString(R.string.net_err_try));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The request is added before any reply and removed only when the stream
                // completes.
                RequestManager.getInstance().add("sendVerificationCode", d);
            }
        });
    }
}
