/*
 * Drives an order list fragment with two separate requests: loading a page of orders and
 * cancelling a single order. Each request registers its subscription with RequestManager under its
 * own key, and those are the two keys pageNames returns. Each removes its key in onComplete, so a
 * load and a cancel do not share a slot. Both handle replies the same way. A gone fragment drops
 * the reply. Negative codes, and codes other than 0 or 1, show the server message. Code 0 sends
 * the user to login through the fragment's activity.
 */
package order.help;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.business.view.order.OrderListFragment;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;
import com.veltevik.intelligentpensionplatform.network.entity.OrderListEntity;

import app.presenter.BasePresenter;
import app.api.OrderApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class OrderListPresenter extends BasePresenter<OrderListFragment> {
    public final OrderApi apiService = new OrderApi();

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> pageNames = new ArrayList<>();
        pageNames.add("app/help/order/list");
        pageNames.add("app/help/cancel");
        return pageNames;
    }

    public void cancelOrder(String orderId) {
        // The progress dialog opened here is closed in onNext or onError, but only while the
        // fragment is still present.
        view.showDialog("正在取消订单...");
        apiService.cancelHelp(orderId, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("app/help/cancel", d);
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                if (CommonUtil.isFragmentGone(view)) {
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
                        LogoutHelper.goToLogin(view.getActivity());
                        break;
                    case 1:
                        // A successful cancel passes no data on; the fragment is only told to
                        // refresh its orders.
                        view.refreshOrders();
                        break;
                    default:
                        ToastUtils.showShort(baseEntity.msg);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isFragmentGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort("网络错误，请重试");
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("app/help/cancel");
            }
        });
    }

    /**
     * type and page go to OrderApi unchanged. Unlike cancelOrder, this method opens no dialog, but
     * both reply paths dismiss the dialog and stop the refresh indicator.
     */
    public void loadOrderList(String type, String page) {
        apiService.getOrderList(type, page, new Observer<OrderListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The same key is listed in pageNames and removed in onComplete.
                RequestManager.getInstance().add("app/help/order/list", d);
            }

            @Override
            public void onNext(OrderListEntity orderListEntity) {
                if (CommonUtil.isFragmentGone(view)) {
                    return;
                }
                view.dismissDialog();
                view.finishRefreshing();
                // A negative code, such as -2, ends here with a long toast, after both indicators
                // have already been cleared.
                if (orderListEntity.code < 0) {
                    ToastUtils.showLong(orderListEntity.msg);
                    return;
                }
                switch (orderListEntity.code) {
                    case 0:
                        ToastUtils.showLong(orderListEntity.msg);
                        LogoutHelper.goToLogin(view.getActivity());
                        break;
                    case 1:
                        view.onOrdersLoaded(orderListEntity.data);
                        break;
                    default:
                        ToastUtils.showShort(orderListEntity.msg);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isFragmentGone(view)) {
                    view.dismissDialog();
                    view.finishRefreshing();
                }
                // The failure toast and the log run even when the fragment is gone; only the calls
                // into the view are guarded.
                ToastUtils.showShort("订单列表加载失败");
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("app/help/order/list");
            }
        });
    }
}
