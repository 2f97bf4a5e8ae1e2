/*
 * Asks the server whether an ID card number belongs to a subsidy recipient and routes the activity
 * by the returned code. A loading dialog opens before the request, and each result path closes it
 * while the activity is still present. The activity then opens the submit screen, shows a message
 * dialog or toasts. The subscription is registered with RequestManager under "subsidy/getState" on
 * subscribe and removed under the same tag on completion.
 */
package app.subsidy.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.subsidy.SubsidyCheckAgedActivity;
import com.veltevik.intelligentpensionplatform.network.entity.SubsidyInfoEntity;

import app.api.PensionApi;
import app.core.CommonUtil;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SubsidyCheckAgedPresenter extends BasePresenter<SubsidyCheckAgedActivity> {
    public final PensionApi api = new PensionApi();

    @Override
    public ArrayList<String> pageNames() {
        // Lists the same tag string that checkSubsidy registers with RequestManager.
        ArrayList<String> reqTag = new ArrayList<>();
        reqTag.add("subsidy/getState");
        return reqTag;
    }

    /*
    * 检测是否是补贴对象
    * @param idCard 身份证号
    * */
    public void checkSubsidy(String idCard) {
        view.showDialog(view.getString(R.string.loading));
        api.getSubsidyState(idCard, new Observer<SubsidyInfoEntity>() {
            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.network_error));
                // Appending "" turns a null message into the text "null", so the log call always
                // receives a string.
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("subsidy/getState");
            }

            @Override
            public void onSubscribe(Disposable d) {
            // The Disposable is stored under this tag, and onComplete removes the same entry.
            RequestManager.getInstance().add("subsidy/getState", d);

            }

            @Override
            public void onNext(SubsidyInfoEntity entity) {
                // Once the activity is gone the response is dropped, so no dialog or screen change
                // is attempted on it.
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                // Code -3 opens the submit screen with no data, while code 2 opens it with
                // entity.data. Codes -4, -2, -1 and 1 show entity.msg in a dialog, and any other
                // code only toasts the message. For example, a response with code 2 goes to
                // jumpToSubmit(entity.data).
                if (entity.code == -3) {
                    view.jumpToSubmit(null);
                    return;
                } else if (entity.code == -4 ||
                        entity.code == -2 ||
                        entity.code == -1) {
                    view.showMsgDialog(entity.msg);
                }else if (entity.code == 2) {
                    view.jumpToSubmit(entity.data);
                } else if (entity.code == 1) {
                    view.showMsgDialog(entity.msg);
                } else {
                    ToastUtils.showShort(entity.msg);
                }
            }

        });
    }
}
