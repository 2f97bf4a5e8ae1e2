/*
 * Checks for a newer app version from the main screen through an ApiRepository and passes the
 * reply to the view. The request's Disposable is held in the shared RequestManager under
 * "AppVersion/VersionView", the single key pageNames lists, from onSubscribe until onComplete.
 * Replies are ignored once CommonUtil.isActivityGone reports the view gone.
 */
package app.version;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.MainActivity;
import com.veltevik.intelligentpensionplatform.network.entity.NewVersionEntity;

import app.api.ApiRepository;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class VersionPresenter extends BasePresenter<MainActivity> {
    public final ApiRepository requestManager = new ApiRepository();

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> pageNames = new ArrayList<>();
        pageNames.add("AppVersion/VersionView");
        return pageNames;
    }

    /**
     * 检查版本更新
     */
    public void checkVersion() {
        requestManager.checkVersion(new Observer<NewVersionEntity>() {
            @Override
            public void onNext(NewVersionEntity result) {
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();

                if (result.code < 0) {
                    ToastUtils.showLong(result.msg);
                    return;
                }

                // Code 1 passes result.data to showNewVersion. Code 0 shows the message and
                // returns to login via LogoutHelper. Other non-negative codes show a short toast;
                // negative codes were already handled above with a long one.
                switch (result.code) {
                    case 1:
                        view.showNewVersion(result.data);
                        break;
                    case 0:
                        ToastUtils.showLong(result.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    default:
                        ToastUtils.showShort(result.msg);
                        break;
                }
            }

            @Override
            public void onComplete() {
                // The concatenation yields "AppVersion/VersionView", the exact string that
                // pageNames returns and onSubscribe adds.
                RequestManager.getInstance().remove("AppVersion" + "/" + "VersionView");
            }

            @Override
            public void onError(Throwable e) {
                // Logging runs even when the view is gone.
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                    ToastUtils.showShort(view.getString(R.string.net_err_try));
                }
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("AppVersion" + "/" + "VersionView", d);
            }
        });

    }
}
