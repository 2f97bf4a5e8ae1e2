/*
 * Drives the map activity for one equipment id with two independent requests: the current location
 * and the list of fences. Each subscribes an Observer to BraceletApi, keeps its Disposable in
 * RequestManager under its own key, and removes it on completion. Replies are routed by code into
 * the activity's updateLocation or addFences. Only loadFences uses a loading dialog. loadLocation
 * updates the map without one.
 */
package app.aged.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.aged.AgedStateAmapActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BraceletLocationEntity;
import com.veltevik.intelligentpensionplatform.network.entity.FenceListEntity;

import app.api.BraceletApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AgedStateAmapPresenter extends BasePresenter<AgedStateAmapActivity> {

    /**
     * Shared by both loaders, for the presenter's lifetime.
     */
    public final BraceletApi braceletModel = new BraceletApi();

    @Override
    public ArrayList<String> pageNames() {
        // Lists both request keys, one per loader, matching the strings below.
        ArrayList<String> names = new ArrayList<>();
        names.add("wisebrave/selectLocationByEquipmentId");
        names.add("wisebrave/getFenceList");
        return names;
    }

    public void loadLocation(String equipmentId) {
        // No dialog is opened here, so neither onNext nor onError dismisses one.
        braceletModel.getLocation(equipmentId, new Observer<BraceletLocationEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the location request under its own key, apart from the fence request.
                RequestManager.getInstance().add("wisebrave/selectLocationByEquipmentId", d);
            }

            @Override
            public void onNext(BraceletLocationEntity entity) {
                // The view is an activity here, so the check uses isActivityGone rather than the
                // fragment variant.
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }

                // negative: error, 0: back to login, 1: success, other: show message
                int code = entity.code;
                // Code -2 shows msg as a long toast. Code 1 hands the data to the map. Codes above
                // 1 give a short toast.
                if (code < 0) {
                    ToastUtils.showLong(entity.msg);
                } else if (code == 0) {
                    ToastUtils.showLong(entity.msg);
                    // The activity itself is passed to goToLogin, since view is already an
                    // activity.
                    LogoutHelper.goToLogin(view);
                } else if (code == 1) {
                    // The location data is passed to the activity as received.
                    view.updateLocation(entity.data);
                } else {
                    ToastUtils.showShort(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The message is resolved through view.getString here, while the fragment
                // presenters pass the resource id straight to ToastUtils.
                ToastUtils.showShort(view.getString(R.string.network_error_hint));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                // Removes only the location key.
                RequestManager.getInstance().remove("wisebrave/selectLocationByEquipmentId");
            }
        });
    }

    public void loadFences(String equipmentId) {
        // The fence request shows a loading dialog, unlike loadLocation.
        view.showDialog(view.getString(R.string.loading));

        braceletModel.getFenceList(equipmentId, new Observer<FenceListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept under "wisebrave/getFenceList", so a location request can run beside it.
                RequestManager.getInstance().add("wisebrave/getFenceList", d);
            }

            @Override
            public void onNext(FenceListEntity entity) {
                // Returns before dismissDialog, so a finished activity is never touched by the
                // reply.
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }

                view.dismissDialog();

                // negative: error, 0: back to login, 1: success, other: show message
                int code = entity.code;
                // The same code routing as loadLocation. Only the success target, addFences,
                // differs.
                if (code < 0) {
                    ToastUtils.showLong(entity.msg);
                } else if (code == 0) {
                    ToastUtils.showLong(entity.msg);
                    LogoutHelper.goToLogin(view);
                } else if (code == 1) {
                    // The fence list goes to the activity as given. Drawing and any empty-list
                    // handling happen there.
                    view.addFences(entity.data);
                } else {
                    ToastUtils.showShort(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dismissal is guarded. The toast still reads its text through view.
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }

                ToastUtils.showShort(view.getString(R.string.network_error_hint));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                // Clears the fence key after a normal finish.
                RequestManager.getInstance().remove("wisebrave/getFenceList");
            }
        });
    }

}
