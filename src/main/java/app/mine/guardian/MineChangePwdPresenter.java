/*
 * Sends a password change for a login account and turns the server reply into either a success
 * callback on MineChangePwdActivity or a toast. updatePassword shows a waiting dialog first. The
 * Observer then registers its Disposable with RequestManager under "updatePwd", the same string
 * pageNames returns, and drops it in onComplete.
 */
package app.mine.guardian;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.mine.MineChangePwdActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;

import app.api.ApiRepository;
import app.core.CommonUtil;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class MineChangePwdPresenter extends BasePresenter<MineChangePwdActivity> {
    public final ApiRepository api = new ApiRepository();

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> names = new ArrayList<>();
        names.add("updatePwd");
        return names;
    }

    public void updatePassword(String loginAccount, String oldPwd, String newPwd) {
        view.showDialog(view.getString(R.string.wait_loading));
        api.updatePassword(loginAccount, oldPwd, newPwd, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("updatePwd", d);
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                // Returns before any UI call once the activity is reported gone, so the dialog is
                // left untouched.
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                // Negative codes give a long toast of msg and exactly 1 means success. Any other
                // value, such as 0 or 2, gives a short toast.
                if (baseEntity.code < 0) {
                    ToastUtils.showLong(baseEntity.msg);
                } else if (baseEntity.code == 1) {
                    view.onPasswordChanged();
                } else {
                    ToastUtils.showShort(baseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                    ToastUtils.showShort(view.getString(R.string.net_error));
                }
                // Runs whether or not the view remains; "" + turns a null message into the text
                // "null".
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("updatePwd");
            }
        });
    }
}
