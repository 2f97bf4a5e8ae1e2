/*
 * Fetches one page of orders awaiting comment for a fragment and passes the server's reply to it.
 * loadCommentOrders hands its arguments to OrderApi with an inline observer. That observer
 * registers the subscription with RequestManager under the same key pageNames returns, and removes
 * it under that key in onComplete. Every reply that reaches a live fragment first stops its
 * refresh indicator. The reply code then decides the result: 1 hands the data to the fragment, 0
 * sends the user to login, and any other code shows the server message.
 */
package order.help;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.business.view.order.OrderToCommentFragment;
import com.veltevik.intelligentpensionplatform.network.entity.OrderListEntity;

import app.presenter.BasePresenter;
import app.api.OrderApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class OrderCommentPresenter extends BasePresenter<OrderToCommentFragment> {
    public final OrderApi apiService = new OrderApi();

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> pageNames = new ArrayList<>();
        pageNames.add("HelpService/selectListByOldId");
        return pageNames;
    }

    /**
     * pageNum, serveType and type go to the API as given, without checks. No dialog is shown; only
     * the refresh indicator is stopped.
     */
    public void loadCommentOrders(String pageNum, String serveType, String type) {
        apiService.getOrderListByOldId(pageNum, serveType, type, new Observer<OrderListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("HelpService/selectListByOldId", d);
            }

            @Override
            public void onNext(OrderListEntity orderListEntity) {
                // If the fragment is gone the reply is dropped without touching anything, not even
                // the refresh indicator, because every later step calls into the view.
                if (CommonUtil.isFragmentGone(view)) {
                    return;
                }
                view.finishRefreshing();
                // Negative codes end here with a long toast, so a code of -1 never reaches the
                // switch below.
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
                    view.finishRefreshing();
                }
                ToastUtils.showShort("待评价订单列表加载失败");
                // Concatenating with an empty string turns a null exception message into the text
                // "null", so Log.e always receives a string.
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("HelpService/selectListByOldId");
            }
        });
    }
}
