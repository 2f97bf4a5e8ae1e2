/*
 * Submits a FeedbackSubmitBean and reports the outcome through MineFeedbackActivity.
 * submitFeedback opens a waiting dialog. The Observer passed to ApiRepository then tracks its
 * Disposable in RequestManager under "complaint/oldSave", which matches the only entry pageNames
 * returns. onComplete removes that entry after a normal finish.
 */
package app.mine.guardian;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.FeedbackSubmitBean;
import com.veltevik.intelligentpensionplatform.business.view.mine.MineFeedbackActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;

import app.api.ApiRepository;
import app.core.CommonUtil;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class MineFeedbackPresenter extends BasePresenter<MineFeedbackActivity> {
    public final ApiRepository api = new ApiRepository();

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> names = new ArrayList<>();
        // Must stay identical to the key used in onSubscribe and onComplete below.
        names.add("complaint/oldSave");
        return names;
    }

    public void submitFeedback(FeedbackSubmitBean bean) {
        view.showDialog(view.getString(R.string.wait_loading));
        api.submitFeedback(bean, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("complaint/oldSave", d);
            }

            @Override
            public void onNext(BaseEntity baseEntity) {
                // The dialog is dismissed only after this check, so a reply that arrives after the
                // activity is gone makes no UI call.
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                // Code 1 calls onSubmitSuccess. For example, code -1 shows msg in a long toast,
                // while code 3 shows it in a short one.
                if (baseEntity.code < 0) {
                    ToastUtils.showLong(baseEntity.msg);
                } else if (baseEntity.code == 1) {
                    view.onSubmitSuccess();
                } else {
                    ToastUtils.showShort(baseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                    ToastUtils.showShort(view.getString(R.string.net_error));
                }
                // getClass() here names the anonymous observer class, not the presenter.
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("complaint/oldSave");
            }
        });
    }
}
