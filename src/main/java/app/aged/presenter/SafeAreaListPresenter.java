/*
 * Drives the safe-area list screen: each public method fires one BraceletApi request and routes
 * the reply to the activity held in view. Every call registers its Disposable with RequestManager
 * under a fixed key on subscribe and removes that key on completion. pageNames lists the same five
 * keys. All replies follow one code convention: a negative code or any value other than 0 and 1
 * shows the server msg, 0 shows msg and sends the user to login, and 1 passes the result to a view
 * callback. Four of the five calls show a loading dialog first and close it when a reply or error
 * arrives.
 */
package app.aged.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.RestrictLocationBean;
import com.veltevik.intelligentpensionplatform.business.view.aged.SafeAreaListActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;
import com.veltevik.intelligentpensionplatform.network.entity.FenceListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.RestrictLocationEntity;

import app.presenter.BasePresenter;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.api.BraceletApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SafeAreaListPresenter extends BasePresenter<SafeAreaListActivity> {

    /**
     * A single BraceletApi instance is built in the constructor and shared by every request below.
     */
    public final BraceletApi model;

    public SafeAreaListPresenter() {
        model = new BraceletApi();
    }

    @Override
    public ArrayList<String> pageNames() {
        // A fresh list is built on each call. The five keys must match the strings passed to
        // RequestManager add and remove below, so renaming one means changing both places.
        ArrayList<String> pageNames = new ArrayList<>();
        pageNames.add("wisebrave/getFenceList");
        pageNames.add("wisebrave/deleteFence");
        pageNames.add("wisebrave/selectRestrictLocation");
        pageNames.add("wisebrave/setRestrictLocation");
        pageNames.add("wisebrave/deleteRestrictLocation");
        return pageNames;
    }

    public void getFenceList(String equipmentId) {
        // The dialog opens before the request starts, and onNext or onError is where it gets
        // dismissed.
        view.showDialog(view.getString(R.string.loading));
        model.getFenceList(equipmentId, new Observer<FenceListEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                // The key is recorded at subscribe time so the in-flight request can be looked up
                // by name while it runs.
                RequestManager.getInstance().add("wisebrave/getFenceList", d);
            }

            @Override
            public void onNext(FenceListEntity fenceListEntity) {

                // When the activity is gone the reply is dropped entirely, including the dialog
                // dismissal and any toast, because every step below touches the view.
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                // Dismissing before the code checks closes the dialog on every outcome, error
                // codes included.
                view.dismissDialog();
                // any negative code is an error message from the server
                if (fenceListEntity.code < 0) {
                    ToastUtils.showLong(fenceListEntity.msg);
                    return;
                }
                // Only 0 and 1 have meaning here. 0 shows msg and then leaves for login, 1
                // delivers the fence list, and any other non-negative value, for example 2, falls
                // to a short toast of msg. A code of -3 never reaches the switch because it
                // already took the long toast above.
                switch (fenceListEntity.code) {
                    case 0:
                        ToastUtils.showLong(fenceListEntity.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    case 1:
                        view.setFenceList(fenceListEntity.data);
                        break;
                    default:
                        ToastUtils.showShort(fenceListEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is closed only if the activity still exists, while the toast and log
                // run either way.
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.request_error));
                // Appending an empty string turns a null message into the text null, so Log.e
                // always gets a string. getClass here returns the anonymous Observer class, not
                // the presenter.
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                // Runs after onNext on a normal finish and clears the key that onSubscribe stored.
                RequestManager.getInstance().remove("wisebrave/getFenceList");
            }
        });
    }

    /**
     * Follows the same dialog, key and code flow as getFenceList, but the request is keyed by the
     * fence id rather than the equipment id.
     */
    public void deleteFence(String fenceId) {
        view.showDialog(view.getString(R.string.loading));
        model.deleteFence(fenceId, new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("wisebrave/deleteFence", d);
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
                        // The reply carries no payload that is read here, so code 1 alone signals
                        // that the fence was deleted.
                        view.onDeleteSuccess();
                        break;
                    default:
                        ToastUtils.showShort(baseEntity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.request_error));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("wisebrave/deleteFence");
            }
        });
    }

    /**
     * Unlike the other calls, this one shows no loading dialog, so none of its callbacks dismiss
     * one. It only fetches the restrict location for the bracelet code and hands it to
     * showRestrictLocation.
     */
    public void selectRestrictLocation(String braceletCode) {
        model.getRestrictLocation(braceletCode, new Observer<RestrictLocationEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("wisebrave/selectRestrictLocation", d);
            }

            @Override
            public void onNext(RestrictLocationEntity restrictLocationEntity) {
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                // The same code rules apply as for the other replies, just with no dialog to close
                // first.
                if (restrictLocationEntity.code < 0) {
                    ToastUtils.showLong(restrictLocationEntity.msg);
                    return;
                }
                switch (restrictLocationEntity.code) {
                    case 0:
                        ToastUtils.showLong(restrictLocationEntity.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    case 1:
                        view.showRestrictLocation(restrictLocationEntity.data);
                        break;
                    default:
                        ToastUtils.showShort(restrictLocationEntity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // With no dialog in play, the error path only toasts and logs.
                ToastUtils.showShort(view.getString(R.string.request_error));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("wisebrave/selectRestrictLocation");
            }
        });
    }

    /**
     * The bean is passed to BraceletApi as given. Because no location data is read from the reply,
     * code 1 only tells the view to reload its restrict location.
     */
    public void setRestrictLocation(RestrictLocationBean restrictLocationBean) {
        view.showDialog(view.getString(R.string.loading));
        model.setRestrictLocation(restrictLocationBean, new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("wisebrave/setRestrictLocation", d);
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
                        // Success triggers a reload on the view rather than updating it from this
                        // response.
                        view.reloadRestrictLocation();
                        break;
                    default:
                        ToastUtils.showShort(baseEntity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.request_error));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("wisebrave/setRestrictLocation");
            }
        });
    }

    /**
     * Deletes the restrict location by id. On code 1 only resetRestrictText is called, and no
     * other view state is touched here.
     */
    public void deleteRestrictLocation(String id) {
        view.showDialog(view.getString(R.string.loading));
        model.deleteRestrictLocation(id, new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("wisebrave/deleteRestrictLocation", d);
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
                        // The reply body is not read, so code 1 alone clears the displayed
                        // restrict text.
                        view.resetRestrictText();
                        break;
                    default:
                        ToastUtils.showShort(baseEntity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.request_error));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("wisebrave/deleteRestrictLocation");
            }
        });
    }
}
