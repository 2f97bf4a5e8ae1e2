/*
 * Submits an OrderBean through OrderApi and reports the result to ConfirmOrderActivity.
 * submitOrder shows a progress dialog, registers its subscription with RequestManager under the
 * submit key, and releases that key in onComplete. A code of 1 opens the activity's success
 * dialog, 0 sends the user to login, and other codes toast the server message.
 */
package app.help.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;
import com.veltevik.intelligentpensionplatform.business.view.help.ConfirmOrderActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;

import app.presenter.BasePresenter;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.api.OrderApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderActivity> {

    public final OrderApi model;

    public ConfirmOrderPresenter() {
        model = new OrderApi();
    }

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> list = new ArrayList<>();
        list.add("app/help/submit");
        return list;
    }

    /**
     * 提交订单
     *
     * @param order
     */
    public void submitOrder(OrderBean order) {
        view.showDialog("正在提交订单");
        model.submitOrder(order, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("app/help/submit", d);
            }

            @Override
            public void onNext(BaseEntity response) {
                // A reply that arrives after the activity is gone is dropped, so neither the
                // progress dialog nor the success dialog is touched.
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                switch (response.code) {
                    case 1://成功
                        view.showSuccessDialog();
                        break;
                    case 0://未登录
                        ToastUtils.showLong(response.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    default:
                        // For example, a code of -1 shows the message as a long toast and a code
                        // of 2 as a short one.
                        if (response.code < 0) {
                            ToastUtils.showLong(response.msg);
                        } else {
                            ToastUtils.showShort(response.msg);
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // The failure toast below appears even when the activity is gone; only closing the
                // dialog waits on it being alive.
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort("订单提交失败");
                Log.e(this.getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().cancel("app/help/submit");
            }
        });
    }
}
