/*
 * Requests a verification code for a phone number and hands the returned code to the activity. A
 * loading dialog opens first and is closed on both the response path and the error path while the
 * activity remains. The Disposable is tracked in RequestManager under "subsidy/Verify" from
 * subscribe until completion.
 */
package app.subsidy.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.subsidy.SubsidyVerifyActivity;
import com.veltevik.intelligentpensionplatform.network.entity.SubsidyVerifyCodeEntity;

import app.api.PensionApi;
import app.core.CommonUtil;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SubsidyVerifyPresenter extends BasePresenter<SubsidyVerifyActivity> {
    public final PensionApi api = new PensionApi();

    @Override
    public ArrayList<String> pageNames() {
        // This is the same tag string used in onSubscribe and onComplete below.
        ArrayList<String> reqTag = new ArrayList<>();
        reqTag.add("subsidy/Verify");
        return reqTag;
    }

    /*
    * 发送获取验证码请求
    * @param phone 电话号码
    * */
    public void requestVerification(String phone) {
        view.showDialog(view.getString(R.string.loading));
        api.getVerifyCode(phone, new Observer<SubsidyVerifyCodeEntity>() {
            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.network_error));
                // Appending "" means a throwable without a message logs the text "null" instead of
                // passing null.
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("subsidy/Verify");

            }

            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("subsidy/Verify",d);

            }

            @Override
            public void onNext(SubsidyVerifyCodeEntity entity) {
                // Returning before dismissDialog keeps a destroyed activity from being touched.
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                // On code 1, the verification field of entity.data goes to setVerifyCode. Code 0
                // toasts the message long, and any other code toasts it short.
                if (entity.code == 1) {
                    view.setVerifyCode(entity.data.verification);
                } else if (entity.code == 0) {
                    ToastUtils.showLong(entity.msg);
                } else {
                    ToastUtils.showShort(entity.msg);
                }
            }
        });
    }

}
