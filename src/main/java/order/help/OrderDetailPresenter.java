/*
 * Loads one order's details for an activity behind a loading dialog and passes the server's reply
 * to it. loadOrderDetail shows the dialog before the request starts, so onNext and onError both
 * dismiss it whenever the activity is still present. The subscription is tracked by RequestManager
 * under the key that pageNames also returns, and released in onComplete.
 */
package order.help;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.order.OrderDetailActivity;
import com.veltevik.intelligentpensionplatform.network.entity.OrderEntity;

import app.presenter.BasePresenter;
import app.api.OrderApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class OrderDetailPresenter extends BasePresenter<OrderDetailActivity> {
    public final OrderApi apiService = new OrderApi();

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> pageNames = new ArrayList<>();
        pageNames.add("HelpService/selectview");
        return pageNames;
    }

    public void loadOrderDetail(String orderId) {
        view.showDialog(view.getString(R.string.app_loading));
        apiService.getOrderDetail(orderId, new Observer<OrderEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("HelpService/selectview", d);
            }

            @Override
            public void onNext(OrderEntity orderEntity) {
                // When the activity is gone the reply is dropped without dismissing the dialog,
                // because the view can no longer be touched.
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();
                if (orderEntity.code < 0) {
                    ToastUtils.showLong(orderEntity.msg);
                    return;
                }
                // Code 0 shows the server message and then sends the user to login, passing the
                // activity itself as context. Code 1 shows the order. Any other positive code,
                // such as 3, only gets a short toast.
                switch (orderEntity.code) {
                    case 0:
                        ToastUtils.showLong(orderEntity.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    case 1:
                        view.showOrder(orderEntity.data);
                        break;
                    default:
                        ToastUtils.showShort(orderEntity.msg);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort("获取订单详情失败");
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("HelpService/selectview");
            }
        });
    }
}
