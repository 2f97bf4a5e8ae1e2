/*
 * Binds a bracelet to the current account by calling BraceletApi.bindBracelet with the flag "1"
 * and reports the outcome to BindBraceletActivity. The request's Disposable is registered with
 * RequestManager under a key on subscribe and cancelled under that same key in onComplete. The
 * loading dialog opened before the call is closed in onNext or onError.
 */
package app.bracelet;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.bracelet.BindBraceletActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;

import app.api.BraceletApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class BindBraceletPresenter extends BasePresenter<BindBraceletActivity> {

    public final BraceletApi api;

    public BindBraceletPresenter() {
        api = new BraceletApi();
    }

    /**
     * This key must equal the one passed to add and cancel below, or the two will
     * not refer to the same request.
     */
    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> list = new ArrayList<>();
        list.add("wisebrave/bindWisebrave");
        return list;
    }

    public void bindBracelet(String deviceId, String deviceCode) {
        view.showDialog(view.getString(R.string.loading_bind));
        // The "1" selects binding; BraceletSettingsPresenter.unbindBracelet calls this same API
        // method with "0".
        api.bindBracelet(deviceId, "1", deviceCode, new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("wisebrave/bindWisebrave", d);
            }

            @Override
            public void onNext(BaseEntity bindBraceletEntity) {
                // If the activity is already gone, the response is dropped without touching the
                // dialog or showing any toast.
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();
                // Negative codes are handled here with a long toast, so the switch below only sees
                // 0, 1 and larger values; for example, code 2 falls to default and gets a short
                // toast.
                if (bindBraceletEntity.code < 0) {
                    ToastUtils.showLong(bindBraceletEntity.msg);
                    return;
                }
                switch (bindBraceletEntity.code) {
                    case 0:
                        ToastUtils.showLong(bindBraceletEntity.msg);
                        // Code 0 shows the server message, then LogoutHelper sends the user to the
                        // login screen instead of reporting a bind result.
                        LogoutHelper.goToLogin(view);
                        break;
                    case 1: // bind success
                        view.onBindSuccess();
                        break;
                    default:
                        ToastUtils.showShort(bindBraceletEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.fail_network_error));
                // Inside the anonymous Observer, getClass() names that inner class rather than the
                // presenter, and the "" prefix turns a null message into the text "null".
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().cancel("wisebrave/bindWisebrave");
            }
        });
    }

}
