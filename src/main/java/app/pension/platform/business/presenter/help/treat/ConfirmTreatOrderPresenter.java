/*
 * Sends an OrderBean to the server for ConfirmTreatOrderActivity and, on code 1, opens its success
 * dialog. The request shows a submitting dialog, is registered under "app/help/submit" on
 * subscribe and is unregistered on completion. Code 0 shows the message and sends the activity to
 * login; other codes only toast the message.
 */
package app.pension.platform.business.presenter.help.treat;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;
import com.veltevik.intelligentpensionplatform.business.view.help.treat.ConfirmTreatOrderActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;

import app.api.OrderApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Presenter that submits the order of ConfirmTreatOrderActivity under "app/help/submit".
 */
public class ConfirmTreatOrderPresenter extends BasePresenter<ConfirmTreatOrderActivity> {

    public final OrderApi model = new OrderApi();

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> list = new ArrayList<>();
        // Matches the key that submit passes to RequestManager; ConfirmWashOrderPresenter uses the
        // same string.
        list.add("app/help/submit");
        return list;
    }

    /**
     * 提交订单
     */
    public void submit(OrderBean order) {
        view.showDialog("正在提交订单");
        model.submitOrder(order, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("app/help/submit", d);
            }

            @Override
            public void onNext(BaseEntity response) {
                // Nothing is touched once the activity has gone, the success dialog included.
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                switch (response.code) {
                    case 1://成功
                        // Success is judged by the code alone; nothing else in the response is
                        // read here.
                        view.showSuccessDialog();
                        break;
                    case 0://未登录
                        ToastUtils.showLong(response.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    default:
                        // Code -2 means a long toast and code 4 a short one.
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
                // The failure toast still shows after the activity has gone, since it needs no
                // view.
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort("订单提交失败");
                Log.e(this.getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("app/help/submit");
            }
        });
    }
}
