/*
 * Sends the login request for the login screen through an ApiRepository and maps the reply code to
 * a view action. The request's Disposable is kept in the shared RequestManager under
 * "custodyLogin", the one key pageNames reports, from subscription until completion. A loading
 * dialog is shown before the call. Whichever callback ends the call dismisses the dialog, unless
 * the view is reported gone.
 */
package app.account;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.account.LoginActivity;
import com.veltevik.intelligentpensionplatform.network.entity.AccountEntity;

import app.api.ApiRepository;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class LoginPresenter extends BasePresenter<LoginActivity> {
    public final ApiRepository requestManager = new ApiRepository();

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> pageNames = new ArrayList<>();
        pageNames.add("custodyLogin");
        return pageNames;
    }

    /**
     * 登录
     *
     * @param phone    手机号
     * @param password 账号密码
     */
    public void login(String phone, String password) {
        view.showDialog(view.getString(R.string.tip_login));
        requestManager.custodyLogin(phone, password, new Observer<AccountEntity>() {
            @Override
            public void onNext(AccountEntity result) {
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();

                if (result.code < 0) {
                    ToastUtils.showLong(result.msg);
                    return;
                }

                // Code 1 hands result.data to onLoginSuccess. Code 0 shows the message and sends
                // the user back to login via LogoutHelper. Any other non-negative code, such as 2,
                // gets a short toast.
                switch (result.code) {
                    case 1:
                        view.onLoginSuccess(result.data);
                        break;
                    case 0:
                        ToastUtils.showLong(result.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    default:
                        ToastUtils.showShort(result.msg);
                        break;
                }
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("custodyLogin");
            }

            @Override
            public void onError(Throwable e) {
                // The dismissal and toast are skipped for a gone view; the log line runs
                // regardless.
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                    ToastUtils.showShort(view.getString(R.string.net_err_try));
                }
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The request is registered before any reply arrives and is removed only in
                // onComplete.
                RequestManager.getInstance().add("custodyLogin", d);
            }
        });
    }
}
