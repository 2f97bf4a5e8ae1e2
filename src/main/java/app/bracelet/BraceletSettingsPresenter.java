/*
 * Drives BraceletSettingsActivity with three requests: reading the bracelet info, changing the
 * location mode, and unbinding the device. Each request registers its Disposable in RequestManager
 * on subscribe and closes the loading dialog in onNext or onError. Each also routes the response
 * by code and cancels its key in onComplete. After a location change, the presenter starts no
 * reload itself; it only calls view.refreshInfo. Unbinding reuses the bind endpoint with the flag
 * "0".
 */
package app.bracelet;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.bracelet.BraceletSettingsActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;
import com.veltevik.intelligentpensionplatform.network.entity.BraceletInfoEntity;

import app.api.BraceletApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class BraceletSettingsPresenter extends BasePresenter<BraceletSettingsActivity> {

    /**
     * Built once in the constructor; each presenter instance has its own BraceletApi.
     */
    public final BraceletApi api;

    public BraceletSettingsPresenter() {
        api = new BraceletApi();
    }

    /**
     * There is one key per request method below. Each must match the string used in that method's
     * add and cancel.
     */
    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> list = new ArrayList<>();
        list.add("wisebrave/getWisebraveInfo");
        list.add("wisebrave/setLocation");
        list.add("wisebrave/bindWisebrave");
        return list;
    }

    /**
     * This is the same request as BraceletInfoPresenter.getBraceletInfo with the same key, so both
     * presenters store their Disposables under one string in the RequestManager.getInstance()
     * object.
     */
    public void loadBraceletInfo(String deviceId) {
        view.showDialog(view.getString(R.string.loading));
        api.getBraceletInfo(deviceId, new Observer<BraceletInfoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("wisebrave/getWisebraveInfo", d);
            }

            @Override
            public void onNext(BraceletInfoEntity braceletInfoEntity) {
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();
                // Negative codes stop here with a long toast, before the switch; only 0, 1 and
                // higher values reach it.
                if (braceletInfoEntity.code < 0) {
                    ToastUtils.showLong(braceletInfoEntity.msg);
                    return;
                }
                switch (braceletInfoEntity.code) {
                    case 0:
                        ToastUtils.showLong(braceletInfoEntity.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    case 1:
                        view.setBraceletInfo(braceletInfoEntity.data);
                        break;
                    default:
                        ToastUtils.showShort(braceletInfoEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.fail_network_error));
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().cancel("wisebrave/getWisebraveInfo");
            }
        });
    }

    /**
     * locationMode is passed to setLocationMode unchanged, with no check of its value here.
     */
    public void setLocation(String deviceId, String locationMode) {
        view.showDialog(view.getString(R.string.loading));
        api.setLocationMode(deviceId, locationMode, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("wisebrave/setLocation", d);
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();
                if (baseEntity.code < 0) {
                    ToastUtils.showLong(baseEntity.msg);
                    return;
                }
                switch (baseEntity.code) {
                    case 0:
                        ToastUtils.showLong(baseEntity.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    case 1:
                        // Code 1 only calls refreshInfo; this method itself starts no new info
                        // request.
                        view.refreshInfo();
                        break;
                    default:
                        ToastUtils.showShort(baseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.fail_network_error));
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().cancel("wisebrave/setLocation");
            }
        });
    }

    /**
     * Unbinding calls the same bindBracelet API as BindBraceletPresenter, passing "0" in place of
     * "1", and shows the same loading_bind dialog text.
     */
    public void unbindBracelet(String deviceId, String deviceCode) {
        view.showDialog(view.getString(R.string.loading_bind));
        api.bindBracelet(deviceId, "0", deviceCode, new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                // This shares the "wisebrave/bindWisebrave" key with BindBraceletPresenter, and
                // onComplete here cancels that same key.
                RequestManager.getInstance().add("wisebrave/bindWisebrave", d);
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();
                if (baseEntity.code < 0) {
                    ToastUtils.showLong(baseEntity.msg);
                    return;
                }
                // For example, code 1 calls onUnbindSuccess, code 0 shows the message and opens
                // login, and code 5 gets a short toast; code -2 was already handled above with a
                // long toast.
                switch (baseEntity.code) {
                    case 0:
                        ToastUtils.showLong(baseEntity.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    case 1: // unbind success
                        view.onUnbindSuccess();
                        break;
                    default:
                        ToastUtils.showShort(baseEntity.msg);
                }

            }

            @Override
            public void onError(Throwable e) {
                // The dialog is only dismissed if the activity still exists, while the toast and
                // the log line below always run.
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.fail_network_error));
                // getClass() here is the anonymous Observer class, so the log tag differs from the
                // presenter's own class name.
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().cancel("wisebrave/bindWisebrave");
            }
        });
    }

}
