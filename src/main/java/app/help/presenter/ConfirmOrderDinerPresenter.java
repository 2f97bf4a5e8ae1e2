/*
 * Fetches the goods subsidy for a shop through OrderApi and applies it on
 * ConfirmOrderDinerFragment. loadSubsidy shows a loading dialog and registers its subscription
 * with RequestManager under the subsidy key. A reply is ignored if the fragment is gone; otherwise
 * the dialog is closed and the code is checked.
 */
package app.help.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.help.ConfirmOrderDinerFragment;
import com.veltevik.intelligentpensionplatform.network.entity.SimpleDataEntity;

import app.presenter.BasePresenter;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.api.OrderApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ConfirmOrderDinerPresenter extends BasePresenter<ConfirmOrderDinerFragment> {

    public final OrderApi model;

    public ConfirmOrderDinerPresenter() {
        model = new OrderApi();
    }

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> list = new ArrayList<>();
        // This is the same key string that ConfirmOrderDeliverPresenter uses, so both screens
        // register under one RequestManager name.
        list.add("app/help/goods/subsidy");
        return list;
    }

    /**
     * 获取补贴金额
     *
     * @param shopId
     */
    public void loadSubsidy(int shopId) {
        view.showDialog(view.getString(R.string.text_loading));
        // shopId is sent as a decimal string, so 8 becomes "8".
        model.getGoodsSubsidy(shopId + "", new Observer<SimpleDataEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("app/help/goods/subsidy", d);
            }

            @Override
            public void onNext(SimpleDataEntity response) {
                if (CommonUtil.isFragmentGone(view)) return;
                view.dismissDialog();
                switch (response.code) {
                    case 1://成功
                        // The returned value goes to applySubsidy unchanged.
                        view.applySubsidy(response.data);
                        break;
                    case 0://未登录
                        ToastUtils.showLong(response.msg);
                        // The login redirect uses the host activity, because the view here is a
                        // fragment.
                        LogoutHelper.goToLogin(view.getActivity());
                        break;
                    default:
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
                // Only closing the dialog needs the fragment alive; the failure toast and the log
                // run regardless.
                if (!CommonUtil.isFragmentGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort("获取补贴金额失败");
                Log.e(this.getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().cancel("app/help/goods/subsidy");
            }
        });
    }
}
