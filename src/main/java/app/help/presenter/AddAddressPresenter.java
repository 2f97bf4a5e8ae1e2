/*
 * Sends address insert, update and delete requests through PensionApi and reports each outcome to
 * AddAddressActivity. Each public method first shows a progress dialog, then hands an anonymous
 * Observer to the model. That observer registers its Disposable with RequestManager under a fixed
 * path key in onSubscribe and cancels the same key in onComplete. All three handle replies alike:
 * code 1 calls the activity's matching success callback, code 0 sends the user to login, and any
 * other code toasts the server message. The inherited view field is dereferenced at once by
 * showDialog, so it must be set before any call.
 */
package app.help.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.bean.AgedAddressBean;
import com.veltevik.intelligentpensionplatform.business.view.help.AddAddressActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;

import app.presenter.BasePresenter;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.api.PensionApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AddAddressPresenter extends BasePresenter<AddAddressActivity> {

    /**
     * Created once in the constructor and reused for every request this presenter sends.
     */
    public final PensionApi model;

    public AddAddressPresenter() {
        model = new PensionApi();
    }

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> list = new ArrayList<>();
        list.add("app/address/insert");
        list.add("app/address/update");
        list.add("app/address/delete");
        return list;
    }

    public void submitAddress(AgedAddressBean address) {
        view.showDialog("正在提交中...");
        model.insertAddress(address, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracks the subscription under the insert key so it can be cancelled by name;
                // onComplete releases the same string.
                RequestManager.getInstance().add("app/address/insert", d);
            }

            @Override
            public void onNext(BaseEntity response) {
                // When the activity is gone the whole reply is dropped, dialog included, so no
                // view method runs on a finished screen.
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                switch (response.code) {
                    case 1://成功
                        view.onAddSuccess();
                        break;
                    case 0://未登录
                        ToastUtils.showLong(response.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    // Any code other than 1 and 0 lands here: a negative code such as -1 shows the
                    // server message as a long toast, and a positive one such as 2 shows it as a
                    // short toast.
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
                // Only closing the dialog depends on the activity being alive; the toast and the
                // log below run either way.
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort("地址添加失败");
                // The tag is the anonymous observer's class rather than the presenter's, and the
                // "" + concatenation turns a null message into the text "null" instead of
                // throwing.
                Log.e(this.getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                // Releases the insert key once the stream finishes normally; under the RxJava
                // Observer contract this is not called after onError.
                RequestManager.getInstance().cancel("app/address/insert");
            }
        });
    }

    /**
     * Follows the same flow as submitAddress, but under the delete key, with its own dialog text,
     * and ending in onDeleteSuccess.
     */
    public void deleteAddress(int addressId) {
        view.showDialog("正在删除...");
        // The int id is sent as its decimal string, so 42 becomes "42".
        model.deleteAddress(addressId + "", new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("app/address/delete", d);
            }

            @Override
            public void onNext(BaseEntity response) {
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                switch (response.code) {
                    case 1://成功
                        view.onDeleteSuccess();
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
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort("地址删除失败");
                Log.e(this.getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().cancel("app/address/delete");
            }
        });
    }

    public void updateAddress(AgedAddressBean address) {
        view.showDialog("正在提交中...");
        // Follows the same flow as submitAddress, but is routed to updateAddress under the update
        // key and ends in onUpdateSuccess.
        model.updateAddress(address, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("app/address/update", d);
            }

            @Override
            public void onNext(BaseEntity response) {
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                switch (response.code) {
                    case 1://成功
                        view.onUpdateSuccess();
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
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort("地址更新失败");
                Log.e(this.getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().cancel("app/address/update");
            }
        });
    }
}
