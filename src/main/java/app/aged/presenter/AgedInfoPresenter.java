/*
 * Sends two commands to a bracelet by equipment id and reports the outcome on AgedInfoFragment.
 * checkHealth asks the device to check health, and setHealthTime sends a type and an interval.
 * Both follow the same order: show a dialog, subscribe an Observer to BraceletApi, register the
 * Disposable in RequestManager under a per-command key, branch on the reply's code, and remove the
 * key on completion. A successful reply carries no data, so success is shown only as a toast from
 * the fragment.
 */
package app.aged.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.aged.AgedInfoFragment;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;

import app.api.BraceletApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AgedInfoPresenter extends BasePresenter<AgedInfoFragment> {

    /**
     * One instance is shared by both commands in this presenter.
     */
    public final BraceletApi braceletModel = new BraceletApi();

    @Override
    public ArrayList<String> pageNames() {
        // Holds two keys, one for each command method, matching the strings used in their
        // observers.
        ArrayList<String> names = new ArrayList<>();
        names.add("wisebrave/checkHealth");
        names.add("wisebrave/setHealthTime");
        return names;
    }

    public void checkHealth(String equipmentId) {
        // The dialog text here differs from setHealthTime's, so the user can tell which command is
        // pending.
        view.showDialog(view.getString(R.string.loading));

        braceletModel.checkHealth(equipmentId, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored under "wisebrave/checkHealth", which is separate from setHealthTime's
                // key, so the two commands can be outstanding at once.
                RequestManager.getInstance().add("wisebrave/checkHealth", d);
            }

            @Override
            public void onNext(BaseEntity entity) {
                // A late reply after the fragment is gone is ignored, dialog included.
                if (CommonUtil.isFragmentGone(view)) {
                    return;
                }

                view.dismissDialog();

                // negative: error, 0: back to login, 1: success, other: show message
                int code = entity.code;
                // Only code and msg from BaseEntity are read. Code -3, say, gives a long toast of
                // msg.
                if (code < 0) {
                    ToastUtils.showLong(entity.msg);
                } else if (code == 0) {
                    ToastUtils.showLong(entity.msg);
                    LogoutHelper.goToLogin(view.getActivity());
                } else if (code == 1) {
                    // Code 1 means the server accepted the command. The fragment's own toast
                    // confirms it, and no data is read.
                    view.showCommandSentToast();
                } else {
                    ToastUtils.showShort(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error toast is shown whether or not the fragment remains. Only dismissDialog
                // needs it.
                if (!CommonUtil.isFragmentGone(view)) {
                    view.dismissDialog();
                }

                ToastUtils.showShort(R.string.network_error_hint);
                // A null message is logged as "null" because of the appended "".
                Log.e(getClass().toString(),e.getMessage()+"");
            }

            @Override
            public void onComplete() {
                // Clears this command's key after a normal finish.
                RequestManager.getInstance().remove("wisebrave/checkHealth");
            }
        });
    }

    /**
     * type and interval go to the API as given; nothing here checks their format or range.
     */
    public void setHealthTime(String equipmentId, String type, String interval) {
        // Uses the set_healthstate string rather than the generic loading text.
        view.showDialog(view.getString(R.string.set_healthstate));

        // All three arguments are forwarded in the order the API method takes them.
        braceletModel.setHealthTime(equipmentId, type, interval, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered under its own key, distinct from checkHealth's.
                RequestManager.getInstance().add("wisebrave/setHealthTime", d);
            }

            @Override
            public void onNext(BaseEntity entity) {
                // Same guard as checkHealth: nothing runs once the fragment is gone.
                if (CommonUtil.isFragmentGone(view)) {
                    return;
                }

                view.dismissDialog();

                // negative: error, 0: back to login, 1: success, other: show message
                int code = entity.code;
                // Code 0 shows msg and then sends the user to login via the fragment's activity.
                // Any code above 1 gets a short toast.
                if (code < 0) {
                    ToastUtils.showLong(entity.msg);
                } else if (code == 0) {
                    ToastUtils.showLong(entity.msg);
                    LogoutHelper.goToLogin(view.getActivity());
                } else if (code == 1) {
                    // Success reports through the fragment's set-success toast, not through msg.
                    view.showSetSuccessToast();
                } else {
                    ToastUtils.showShort(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The guard protects only the dismissal. The toast below always shows.
                if (!CommonUtil.isFragmentGone(view)) {
                    view.dismissDialog();
                }

                ToastUtils.showShort(R.string.network_error_hint);
                Log.e(getClass().toString(),e.getMessage()+"");
            }

            @Override
            public void onComplete() {
                // Only the setHealthTime key is cleared here. The checkHealth key is untouched.
                RequestManager.getInstance().remove("wisebrave/setHealthTime");
            }
        });
    }

}
