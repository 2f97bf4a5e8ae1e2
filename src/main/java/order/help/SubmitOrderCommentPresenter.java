/*
 * Submits a comment built by the activity and reports the outcome back to it. submitComment shows
 * a loading dialog whose text comes from a string resource, then sends the bean through OrderApi.
 * The subscription is tracked in RequestManager under the key that pageNames returns until
 * onComplete releases it. The reply code decides the result: 1 calls onSubmitSuccess, 0 sends the
 * user to login, and negative or other codes show the server's message.
 */
package order.help;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.OrderCommentSubmitBean;
import com.veltevik.intelligentpensionplatform.business.view.order.SubmitOrderCommentActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;

import app.presenter.BasePresenter;
import app.api.OrderApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SubmitOrderCommentPresenter extends BasePresenter<SubmitOrderCommentActivity> {
    public final OrderApi apiService = new OrderApi();

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> pageNames = new ArrayList<>();
        pageNames.add("HelpService/adddiscuss");
        return pageNames;
    }

    /**
     * data is passed to OrderApi as it is; no field is checked here.
     */
    public void submitComment(OrderCommentSubmitBean data) {
        view.showDialog(view.getString(R.string.submit_comment_loading));
        apiService.submitComment(data, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("HelpService/adddiscuss", d);
            }

            @Override
            public void onNext(BaseEntity resultEntity) {
                // A reply that arrives after the activity is gone is ignored, and the dialog is
                // left untouched.
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();
                if (resultEntity.code < 0) {
                    ToastUtils.showLong(resultEntity.msg);
                    return;
                }
                switch (resultEntity.code) {
                    case 0:
                        ToastUtils.showLong(resultEntity.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    case 1:
                        view.onSubmitSuccess();
                        break;
                    default:
                        ToastUtils.showShort(resultEntity.msg);
                }

            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                // This toast reads its text through view.getString. So unlike the guarded
                // dismissDialog, it calls into the activity whether or not the activity is gone.
                ToastUtils.showShort(view.getString(R.string.submit_comment_error));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("HelpService/adddiscuss");
            }
        });
    }
}
