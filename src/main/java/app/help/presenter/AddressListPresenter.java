/*
 * Fetches the address list for a given oldId through PensionApi and hands it to
 * AddressListActivity. loadAddressList shows a loading dialog and registers its subscription with
 * RequestManager under the list key. Each reply closes both the dialog and the refresh state
 * before the response code is checked. The same key is released in onComplete.
 */
package app.help.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.help.AddressListActivity;
import com.veltevik.intelligentpensionplatform.network.entity.AgedAddressListEntity;

import app.presenter.BasePresenter;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.api.PensionApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AddressListPresenter extends BasePresenter<AddressListActivity> {

    public final PensionApi model;

    public AddressListPresenter() {
        model = new PensionApi();
    }

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> list = new ArrayList<>();
        list.add("app/address/list");
        return list;
    }

    /**
     * 获取地址列表
     *
     * @param oldId
     */
    public void loadAddressList(int oldId) {
        view.showDialog(view.getString(R.string.text_loading));
        // oldId is sent as its decimal string, so 7 becomes "7".
        model.getAddressList(oldId + "", new Observer<AgedAddressListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("app/address/list", d);
            }

            @Override
            public void onNext(AgedAddressListEntity response) {
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                // Refresh is stopped on every reply, before the code is checked, so a failing code
                // or a login redirect also ends the refresh.
                view.stopRefresh();
                switch (response.code) {
                    case 1://成功
                        // response.data goes to the activity unchanged; how an empty list is
                        // handled is up to showAddresses.
                        view.showAddresses(response.data);
                        break;
                    case 0://未登录
                        ToastUtils.showLong(response.msg);
                        LogoutHelper.goToLogin(view);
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
                // The dialog and refresh are reset only while the activity is alive; the failure
                // toast and the log run regardless.
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                    view.stopRefresh();
                }
                ToastUtils.showShort("获取地址列表失败");
                Log.e(this.getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().cancel("app/address/list");
            }
        });
    }
}
