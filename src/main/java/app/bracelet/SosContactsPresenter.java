/*
 * Loads and saves the SOS contacts of a bracelet for BraceletSosContactsActivity. Each of the two
 * methods shows a progress dialog and starts a BraceletApi call with its own Observer. That
 * Observer registers its Disposable with RequestManager under a tag for that request, and cancels
 * that tag in onComplete; pageNames lists both tags. The two methods share nothing but the view
 * and apiService. Both replies follow one code scheme: 1 is success, 0 shows the message and leads
 * to login, and other codes only show the server message.
 */
package app.bracelet;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.bracelet.BraceletSosContactsActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;
import com.veltevik.intelligentpensionplatform.network.entity.BraceletSosContactsEntity;

import app.api.BraceletApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SosContactsPresenter extends BasePresenter<BraceletSosContactsActivity> {

    /**
     * Keeps one entry for each tag passed to RequestManager below, "wisebrave/getSOS" for loading
     * and "wisebrave/setSOS" for saving.
     */
    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> pageNames = new ArrayList<>();
        pageNames.add("wisebrave/getSOS");
        pageNames.add("wisebrave/setSOS");
        return pageNames;
    }

    public final BraceletApi apiService = new BraceletApi();

    /**
     * 获取sos联系人
     */
    public void getSosContacts(String serialNumber) {
        // The contacts are not returned from this method; they reach the activity later through
        // onNext, and the dialog opened here stays up until onNext or onError closes it.
        view.showDialog(view.getString(R.string.network_analysis));
        apiService.getSosContacts(serialNumber, new Observer<BraceletSosContactsEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                RequestManager.getInstance().add("wisebrave/getSOS", disposable);
            }

            @Override
            public void onNext(BraceletSosContactsEntity entity) {
                // If the activity has gone, the reply is dropped and the dialog is left alone.
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();
                switch (entity.code) {
                    case 1:
                        // entity.data is handed to the activity unchanged; this presenter does no
                        // filtering or mapping.
                        view.setContacts(entity.data);
                        break;
                    case 0:
                        ToastUtils.showLong(entity.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    default:
                        // For example, code -1 gives a long toast and code 2 a short one; only 0
                        // and 1 have their own handling.
                        if (entity.code < 0) {
                            ToastUtils.showLong(entity.msg);
                        } else {
                            ToastUtils.showShort(entity.msg);
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.network_location_error1));
                // With two anonymous Observers in this class, the getSos one logs as "class
                // app.bracelet.SosContactsPresenter$1" and the setSos one as "...$2". A null
                // message is logged as "null".
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().cancel("wisebrave/getSOS");
            }
        });
    }

    /**
     * 设置紧急号码
     */
    public void setSosContacts(String deviceId, String name, String phone) {
        // Unlike getSosContacts, success here only calls onSosContactsSet and passes no data back
        // to the activity.
        view.showDialog(view.getString(R.string.network_analysis));
        // All names and phones go in one call, so changing one contact also resends the others.
        apiService.setSos(deviceId, name, phone, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                RequestManager.getInstance().add("wisebrave/setSOS", disposable);
            }

            @Override
            public void onNext(BaseEntity entity) {
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();
                switch (entity.code) {
                    case 1:
                        view.onSosContactsSet();
                        break;
                    case 0:
                        ToastUtils.showLong(entity.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    default:
                        if (entity.code < 0) {
                            ToastUtils.showLong(entity.msg);
                        } else {
                            ToastUtils.showShort(entity.msg);
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is dismissed only while the activity is still there, but the toast
                // below is shown in either case.
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.network_location_error1));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().cancel("wisebrave/setSOS");
            }
        });
    }
}
