/*
 * Submits one fence definition for the safe-area map screen and reports the outcome back to it.
 * setFence shows a submitting dialog and sends the FenceBean through BraceletApi. It registers the
 * request's Disposable with RequestManager under the single key that pageNames also lists and
 * removes that key on completion. The reply follows the same code rules as the list presenter:
 * negative and unknown codes toast the server msg, 0 toasts and goes to login, and 1 calls
 * showSaveSuccess.
 */
package app.aged.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.FenceBean;
import com.veltevik.intelligentpensionplatform.business.view.aged.SetSafeAreaAmapActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;

import app.presenter.BasePresenter;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.api.BraceletApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SetSafeAreaPresenter extends BasePresenter<SetSafeAreaAmapActivity> {

    public final BraceletApi model;

    public SetSafeAreaPresenter(){
        model = new BraceletApi();
    }

    @Override
    public ArrayList<String> pageNames() {
        // The one key here must stay identical to the string used in onSubscribe and onComplete.
        ArrayList<String> pageNames = new ArrayList<>();
        pageNames.add("wisebrave/setFence");
        return pageNames;
    }

    public void setFence(FenceBean fenceBean) {
        // The submitting text is used instead of loading, and the dialog stays up until onNext or
        // onError closes it.
        view.showDialog(view.getString(R.string.submitting));
        model.setFence(fenceBean, new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("wisebrave/setFence", d);
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                // If the activity is gone, nothing below runs, not even dismissing the dialog.
                if (CommonUtil.isActivityGone(view)){
                    return;
                }
                view.dismissDialog();
                // any negative code is an error message from the server
                if (baseEntity.code < 0){
                    ToastUtils.showLong(baseEntity.msg);
                    return;
                }
                // Code 1 is the only success. For example, a code of 4 reaches default and shows
                // msg briefly, while 0 shows msg and opens login.
                switch (baseEntity.code){
                    case 0:
                        ToastUtils.showLong(baseEntity.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    case 1:
                        view.showSaveSuccess();
                        break;
                    default:
                        ToastUtils.showShort(baseEntity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is dismissed only while the activity exists, and the toast and log
                // still run.
                if (!CommonUtil.isActivityGone(view)){
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.request_error));
                Log.e(getClass().toString(), e.getMessage()+"");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("wisebrave/setFence");
            }
        });
    }
}
