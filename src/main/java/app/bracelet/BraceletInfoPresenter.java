/*
 * Fetches a bracelet's details for BraceletInfoActivity with a single read request. The Disposable
 * is kept in RequestManager under "wisebrave/getWisebraveInfo" from subscribe until onComplete. A
 * successful response (code 1) passes its data straight to view.setBraceletInfo.
 */
package app.bracelet;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.bracelet.BraceletInfoActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BraceletInfoEntity;

import app.api.BraceletApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class BraceletInfoPresenter extends BasePresenter<BraceletInfoActivity> {

    public final BraceletApi api;

    public BraceletInfoPresenter() {
        api = new BraceletApi();
    }

    @Override
    public ArrayList<String> pageNames() {
        // This key must match the string used in add and cancel below; BraceletSettingsPresenter
        // uses the same key for its own info request.
        ArrayList<String> list = new ArrayList<>();
        list.add("wisebrave/getWisebraveInfo");
        return list;
    }

    public void getBraceletInfo(String deviceId) {
        // The dialog opened here is closed by onNext or onError; the one exception is when onNext
        // finds the activity gone and ignores the response.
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
                // Routing works like this: code -1 shows a long toast and stops, 0 shows the
                // message and goes to login, 1 fills the view, and 3 shows a short toast.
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
                // The "" prefix keeps Log.e from receiving a null message, so an exception without
                // a message logs as "null".
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().cancel("wisebrave/getWisebraveInfo");
            }
        });
    }

}
