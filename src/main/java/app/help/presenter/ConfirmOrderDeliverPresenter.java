/*
 * Loads three values that ConfirmOrderDeliverFragment needs: the goods subsidy for a shop, the
 * delivery fee and the delivery time. Each load goes through OrderApi with an anonymous Observer
 * that registers its Disposable with RequestManager under its own path key and cancels that key on
 * completion. Only loadSubsidy opens a progress dialog, yet all three reply handlers call
 * dismissDialog. Replies are checked with isFragmentGone, and a code of 0 redirects to login
 * through the fragment's host activity. No shown code ties the three loads to one another or fixes
 * their order.
 */
package app.help.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.help.ConfirmOrderDeliverFragment;
import com.veltevik.intelligentpensionplatform.network.entity.DeliverTimeEntity;
import com.veltevik.intelligentpensionplatform.network.entity.SimpleDataEntity;

import app.presenter.BasePresenter;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.api.OrderApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ConfirmOrderDeliverPresenter extends BasePresenter<ConfirmOrderDeliverFragment> {

    public final OrderApi model;

    public ConfirmOrderDeliverPresenter() {
        model = new OrderApi();
    }

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> list = new ArrayList<>();
        // Each key matches exactly one of the three load methods below.
        list.add("app/help/goods/subsidy");
        list.add("app/help/delay/money");
        list.add("app/help/delay/time");
        return list;
    }

    /**
     * 获取补贴金额
     *
     * @param shopId
     */
    public void loadSubsidy(int shopId) {
        view.showDialog(view.getString(R.string.text_loading));
        // shopId goes out as its decimal string, so 15 becomes "15".
        model.getGoodsSubsidy(shopId + "", new Observer<SimpleDataEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("app/help/goods/subsidy", d);
            }

            @Override
            public void onNext(SimpleDataEntity response) {
                // The fragment check replaces the activity check used by activity presenters; a
                // reply for a gone fragment is ignored entirely.
                if (CommonUtil.isFragmentGone(view)) return;
                view.dismissDialog();
                switch (response.code) {
                    case 1://成功
                        view.setSubsidy(response.data);
                        break;
                    case 0://未登录
                        ToastUtils.showLong(response.msg);
                        // LogoutHelper is given the fragment's host activity from getActivity()
                        // rather than the fragment itself.
                        LogoutHelper.goToLogin(view.getActivity());
                        break;
                    default:
                        // Negative codes give a long toast of the server message and other
                        // positive codes a short one; for example -2 is long and 3 is short.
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
                // On failure the dialog is closed only while the fragment is alive; the toast and
                // the log still run.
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

    /**
     * 获取配送费
     */
    public void loadDelayMoney() {
        // Starts without showing a dialog, yet the handlers below still call dismissDialog on
        // every reply.
        model.getDelayMoney(new Observer<SimpleDataEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("app/help/delay/money", d);
            }

            @Override
            public void onNext(SimpleDataEntity response) {
                if (CommonUtil.isFragmentGone(view)) return;
                view.dismissDialog();
                switch (response.code) {
                    case 1://成功
                        // The fee is passed to setFee exactly as received in response.data, with
                        // no conversion here.
                        view.setFee(response.data);
                        break;
                    case 0://未登录
                        ToastUtils.showLong(response.msg);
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
                if (!CommonUtil.isFragmentGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort("获取配送费失败");
                Log.e(this.getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().cancel("app/help/delay/money");
            }
        });
    }

    /**
     * 获取配送时间
     */
    public void loadDeliverTime() {
        // Like loadDelayMoney, opens no dialog of its own and registers under the delivery time
        // key.
        model.getDelayTime(new Observer<DeliverTimeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("app/help/delay/time", d);
            }

            @Override
            public void onNext(DeliverTimeEntity response) {
                if (CommonUtil.isFragmentGone(view)) return;
                view.dismissDialog();
                switch (response.code) {
                    case 1://成功
                        // Passes response.data, typed by DeliverTimeEntity, straight to
                        // showDeliverTime.
                        view.showDeliverTime(response.data);
                        break;
                    case 0://未登录
                        ToastUtils.showLong(response.msg);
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
                if (!CommonUtil.isFragmentGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort("获取配送时间失败");
                Log.e(this.getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                // Releases the delivery time key only on normal completion; onError does not reach
                // this method.
                RequestManager.getInstance().cancel("app/help/delay/time");
            }
        });
    }
}
