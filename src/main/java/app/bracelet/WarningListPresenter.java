/*
 * Fetches a bracelet's warning list for BraceletWarningListActivity. getWarningList shows a
 * progress dialog, asks BraceletApi for the list, and handles the reply in an Observer. That
 * Observer registers its Disposable with RequestManager under the tag from pageNames and cancels
 * it in onComplete. Code 1 passes the list to the activity, 0 shows the message and goes to login,
 * and other codes only show the message.
 */
package app.bracelet;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.bracelet.BraceletWarningListActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BraceletWarningListEntity;

import app.api.BraceletApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class WarningListPresenter extends BasePresenter<BraceletWarningListActivity> {

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> pageNames = new ArrayList<>();
        pageNames.add("wisebrave/getWarningList");
        return pageNames;
    }

    public final BraceletApi apiService = new BraceletApi();

    /**
     * 获取预警列表
     */
    public void getWarningList(String serialNumber) {
        // Only the Observer callbacks close this dialog: onNext closes it unless the activity is
        // gone, and onError closes it when the activity is not gone.
        view.showDialog(view.getString(R.string.network_analysis));
        apiService.getWarningList(serialNumber, new Observer<BraceletWarningListEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                RequestManager.getInstance().add("wisebrave/getWarningList", disposable);
            }

            @Override
            public void onNext(BraceletWarningListEntity entity) {
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();
                switch (entity.code) {
                    case 1:
                        // The list in entity.data goes to the activity as received.
                        view.setWarningList(entity.data);
                        break;
                    case 0:
                        ToastUtils.showLong(entity.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    default:
                        // A code of -1 gives a long toast, while 2 gives a short one.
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
                // The tag names the anonymous Observer ("class
                // app.bracelet.WarningListPresenter$1"), and a null message is logged as "null".
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().cancel("wisebrave/getWarningList");
            }
        });
    }
}
