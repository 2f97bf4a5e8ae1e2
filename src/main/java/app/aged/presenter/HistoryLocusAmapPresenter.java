/*
 * Loads one day's list of track points for an equipment id and shows them on
 * HistoryLocusAmapActivity. loadLocusList shows a loading dialog and subscribes an Observer to
 * BraceletApi.getLocationList. The observer stores its Disposable in RequestManager under a fixed
 * key, routes the reply by code, and removes the key on completion.
 */
package app.aged.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.aged.HistoryLocusAmapActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BraceletLocationListEntity;

import app.api.BraceletApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class HistoryLocusAmapPresenter extends BasePresenter<HistoryLocusAmapActivity> {

    /**
     * One API instance, reused for every date the user loads.
     */
    public final BraceletApi braceletModel = new BraceletApi();

    @Override
    public ArrayList<String> pageNames() {
        // Its one key is the same string HistoryLocusPresenter uses for its identical request.
        ArrayList<String> names = new ArrayList<>();
        names.add("wisebrave/selectLocationListByEquipmentId");
        return names;
    }

    public void loadLocusList(String equipmentId, String date) {
        // The dialog opens before the request. onNext dismisses it when the reply arrives, and
        // onError does so if the activity remains.
        view.showDialog(view.getString(R.string.loading));

        // date is forwarded untouched. Its format is whatever the API expects, and nothing here
        // checks it.
        braceletModel.getLocationList(equipmentId, date, new Observer<BraceletLocationListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Because the key is fixed, loading a second date while the first is pending
                // reuses the same string.
                RequestManager.getInstance().add("wisebrave/selectLocationListByEquipmentId", d);
            }

            @Override
            public void onNext(BraceletLocationListEntity entity) {
                // A reply that arrives after the activity is gone is discarded without closing the
                // dialog.
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }

                view.dismissDialog();

                // negative: error, 0: back to login, 1: success, other: show message
                int code = entity.code;
                // Code -1 shows msg long. Code 0 shows msg and then goes to login. Code 3 shows
                // msg short.
                if (code < 0) {
                    ToastUtils.showLong(entity.msg);
                } else if (code == 0) {
                    ToastUtils.showLong(entity.msg);
                    LogoutHelper.goToLogin(view);
                } else if (code == 1) {
                    // The track points go to the activity as received.
                    view.showLocus(entity.data);
                } else {
                    ToastUtils.showShort(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the dismissal needs the activity. The toast still runs.
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }

                ToastUtils.showShort(view.getString(R.string.network_error_hint));
                // "" is appended so a null message logs as "null".
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                // Clears the key on normal completion only.
                RequestManager.getInstance().remove("wisebrave/selectLocationListByEquipmentId");
            }
        });
    }

}
