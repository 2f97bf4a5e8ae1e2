/*
 * Loads the list of health readings for one equipment id and passes it to AgedHealthFragment.
 * loadHealth shows a loading dialog and subscribes an Observer to BraceletApi.getHealthList. The
 * observer keeps its Disposable in RequestManager under a key that matches pageNames, and removes
 * it on completion. Each reply is sorted by its code: error toasts, a return to login, or the data
 * shown in the fragment.
 */
package app.aged.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.aged.AgedHealthFragment;
import com.veltevik.intelligentpensionplatform.network.entity.BraceletHealthListEntity;

import app.api.BraceletApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AgedHealthPresenter extends BasePresenter<AgedHealthFragment> {

    /**
     * A single API instance per presenter, shared by all loadHealth calls.
     */
    public final BraceletApi braceletModel = new BraceletApi();

    @Override
    public ArrayList<String> pageNames() {
        // Its one entry is the same key used in onSubscribe and onComplete below.
        ArrayList<String> names = new ArrayList<>();
        names.add("wisebrave/getHealthListByEquipmentId");
        return names;
    }

    public void loadHealth(String equipmentId) {
        // The label comes from the fragment's resources, so view must be attached when this is
        // called.
        view.showDialog(view.getString(R.string.loading));

        braceletModel.getHealthList(equipmentId, new Observer<BraceletHealthListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The key is fixed, so two overlapping loadHealth calls register under the same
                // string.
                RequestManager.getInstance().add("wisebrave/getHealthListByEquipmentId", d);
            }

            @Override
            public void onNext(BraceletHealthListEntity entity) {
                // Checked before dismissDialog, so a gone fragment is never touched by a late
                // reply.
                if (CommonUtil.isFragmentGone(view)) {
                    return;
                }

                view.dismissDialog();

                // negative: error, 0: back to login, 1: success, other: show message
                int code = entity.code;
                // For example, code 0 shows msg and then opens login through the fragment's
                // activity, while code 5 only shows a short toast.
                if (code < 0) {
                    ToastUtils.showLong(entity.msg);
                } else if (code == 0) {
                    ToastUtils.showLong(entity.msg);
                    LogoutHelper.goToLogin(view.getActivity());
                } else if (code == 1) {
                    // The data is passed through unchanged. Reading or empty-list handling is left
                    // to the fragment.
                    view.showHealthData(entity.data);
                } else {
                    ToastUtils.showShort(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Dismissal is skipped for a gone fragment, but the toast still shows, since
                // ToastUtils does not need the view.
                if (!CommonUtil.isFragmentGone(view)) {
                    view.dismissDialog();
                }

                ToastUtils.showShort(R.string.network_error_hint);
                // Concatenating "" logs "null" rather than failing when the throwable has no
                // message.
                Log.e(getClass().toString(),e.getMessage()+"");
            }

            @Override
            public void onComplete() {
                // Runs after a normal finish only, not after onError.
                RequestManager.getInstance().remove("wisebrave/getHealthListByEquipmentId");
            }
        });
    }

}
