/*
 * Fetches a device's contact list and saves new contacts through BraceletApi, reporting each
 * result to BraceletContactsActivity. The two requests are independent and each has its own
 * RequestManager key. Both follow one pattern: show a loading dialog, register the Disposable on
 * subscribe, route the response by code, and cancel by key in onComplete. getContacts hands the
 * entity's data to view.setContacts. setContacts only signals success through showModifySuccess
 * and does not reload the list.
 */
package app.bracelet;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.bracelet.BraceletContactsActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;
import com.veltevik.intelligentpensionplatform.network.entity.BraceletContactsEntity;

import app.api.BraceletApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class BraceletContactsPresenter extends BasePresenter<BraceletContactsActivity> {

    public final BraceletApi api;

    public BraceletContactsPresenter() {
        api = new BraceletApi();
    }

    /**
     * Each key here matches the string used in add and cancel below. A new request
     * needs its key added in both places.
     */
    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> list = new ArrayList<>();
        list.add("wisebrave/getContacts");
        list.add("wisebrave/setContacts");
        return list;
    }

    /**
     * The view is updated only from the Observer callbacks below, never directly by this method.
     */
    public void getContacts(String deviceId) {
        view.showDialog(view.getString(R.string.loading));
        api.getContacts(deviceId, new Observer<BraceletContactsEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable is stored under this key, and the onComplete callback removes it
                // using the identical string.
                RequestManager.getInstance().add("wisebrave/getContacts", d);
            }

            @Override
            public void onNext(BraceletContactsEntity contactsEntity) {
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();
                // Codes are routed this way: below 0 gives a long toast and stops, 0 ends the
                // session, 1 fills the list, and anything larger gives a short toast.
                if (contactsEntity.code < 0) {
                    ToastUtils.showLong(contactsEntity.msg);
                    return;
                }
                switch (contactsEntity.code) {
                    case 0:
                        ToastUtils.showLong(contactsEntity.msg);
                        // On code 0 the server message is shown and LogoutHelper opens the login
                        // screen, so the contacts list is never filled on this path.
                        LogoutHelper.goToLogin(view);
                        break;
                    case 1:
                        // data is handed to the view unchanged; whatever the server sent with code
                        // 1 reaches setContacts as is.
                        view.setContacts(contactsEntity.data);
                        break;
                    default:
                        ToastUtils.showShort(contactsEntity.msg);
                }

            }

            @Override
            public void onError(Throwable e) {
                // The dialog is closed only while the activity is alive, but the network error
                // toast and the log line still run after it is gone.
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.fail_network_error));
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().cancel("wisebrave/getContacts");
            }
        });
    }

    /**
     * All names and phones are sent in one request. The view hears back through showModifySuccess
     * only on code 1.
     */
    public void setContacts(String deviceId, String name, String phone) {
        view.showDialog(view.getString(R.string.loading));
        // name and phone go to the API exactly as given, with no splitting or validation here.
        api.setContacts(deviceId, name, phone, new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("wisebrave/setContacts", d);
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
                        // Success only triggers showModifySuccess; the contacts are not reread, so
                        // showing a fresh list takes another getContacts call.
                        view.showModifySuccess();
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
                RequestManager.getInstance().cancel("wisebrave/setContacts");
            }
        });
    }

}
