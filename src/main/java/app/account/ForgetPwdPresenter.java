/*
 * Runs the password-reset screen's two network calls, sending a verification code and resetting
 * the password, through an ApiRepository, and turns each reply into a view call or a toast. Each
 * call gives its Disposable to the shared RequestManager under a fixed key in onSubscribe and
 * removes it in onComplete. pageNames returns those same keys. Replies that arrive after
 * CommonUtil.isActivityGone reports the view gone are dropped.
 */
package app.account;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.account.ForgetPwdActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;

import app.api.ApiRepository;
import app.core.CommonUtil;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdActivity> {
    public final ApiRepository requestManager = new ApiRepository();

    @Override
    public ArrayList<String> pageNames() {
        // These are the same two keys the observers below add to and remove from RequestManager.
        ArrayList<String> pageNames = new ArrayList<>();
        pageNames.add("sendVerificationCode");
        pageNames.add("forgetPwd");
        return pageNames;
    }

    /**
     * 更换密码
     *
     * @param account  账号
     * @param password 输入密码
     * @param phone    手机号
     * @param code     验证码
     */
    public void resetPassword(String account, String password, String phone, String code) {
        // The dialog stays up until onNext or onError dismisses it.
        view.showDialog(view.getString(R.string.tip_up_pwd));
        requestManager.resetPassword(account, password, phone, code, new Observer<BaseEntity>() {
            @Override
            public void onNext(BaseEntity result) {
                // Returns before touching the view, so there is no dialog dismissal or toast for a
                // view reported gone.
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();

                // Any negative code is shown as a long toast and skips the switch; for example,
                // code -1 never reaches case 1.
                if (result.code < 0) {
                    ToastUtils.showLong(result.msg);
                    return;
                }

                // Only code 1 means success; 0 and other non-negative codes show the server
                // message briefly.
                switch (result.code) {
                    case 1:
                        view.onResetSuccess();
                        break;
                    default:
                        ToastUtils.showShort(result.msg);
                        break;
                }
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("forgetPwd");
            }

            @Override
            public void onError(Throwable e) {
                // The view is used only while it is alive, but the error is logged either way.
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                    ToastUtils.showShort(view.getString(R.string.net_err_try));
                }
                // Appending "" turns a null message into the text null, so the log call always
                // gets a string.
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onSubscribe(Disposable d) {
                // onSubscribe runs before any reply, so the request is held under "forgetPwd"
                // while it is in flight.
                RequestManager.getInstance().add("forgetPwd", d);
            }
        });
    }

    /**
     * 发送验证码
     *
     * @param phone 手机号
     */
    public void sendVerificationCode(String phone) {
        requestManager.sendVerificationCode(phone, "1", new Observer<BaseEntity>() {
            @Override
            public void onNext(BaseEntity result) {
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();
                // Code 1 starts the view's countdown; every other code, negative codes included,
                // only shows the message.
                if (result.code == 1) {
                    view.startCountdown();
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
                ToastUtils.showShort(view.getString(R.string.net_err_try));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onSubscribe(Disposable d) {
                // This is the same key RegisterPresenter uses for its verification-code request.
                RequestManager.getInstance().add("sendVerificationCode", d);
            }
        });
    }
}
