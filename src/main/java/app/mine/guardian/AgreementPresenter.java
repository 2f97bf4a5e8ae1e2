/*
 * Loads either the app protocol text or the privacy text and shows it in the agreement activity.
 * The two methods differ only in the HomeApi call and their RequestManager key. Each shows a
 * dialog, registers its Disposable on subscribe, and removes it on complete. Code 1 passes the
 * text to showContent, and every other code only shows msg as a toast. Unlike the other
 * presenters, code 0 does not lead to login.
 */
package app.mine.guardian;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.mine.AgreementActivity;
import com.veltevik.intelligentpensionplatform.network.entity.NoticeEntity;

import app.api.HomeApi;
import app.core.CommonUtil;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AgreementPresenter extends BasePresenter<AgreementActivity> {
    //region field

    public final HomeApi homeApi = new HomeApi();

    //endregion

    @Override
    public ArrayList<String> pageNames() {
        // One key per loader. Each must match the strings used in that loader's onSubscribe and
        // onComplete.
        ArrayList<String> names = new ArrayList<>();
        names.add("appProPri/getAppProtocol");
        names.add("appProPri/getAppPrivacy");
        return names;
    }

    //region data loading

    /**
     * 加载应用协议
     */
    public void loadProtocol() {
        // Opened here and closed in onNext or onError, provided the activity is still alive.
        view.showDialog(view.getString(R.string.load_wait));
        homeApi.getAppProtocol(new Observer<NoticeEntity>() {
            @Override
            public void onNext(NoticeEntity entity) {
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }

                view.dismissDialog();
                if (entity.code < 0) {
                    ToastUtils.showLong(entity.msg);
                    return;
                }
                // Codes 0 and up reach this switch. Only 1 shows content; 0 gets a long toast and
                // any higher code a short one.
                switch (entity.code) {
                    default:
                        ToastUtils.showShort(entity.msg);
                        break;
                    case 1:
                        // Protocol and privacy both end up in the same showContent call, so the
                        // activity shows whichever loaded.
                        view.showContent(entity.data);
                        break;
                    case 0:
                        ToastUtils.showLong(entity.msg);
                        break;
                }
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("appProPri/getAppProtocol");
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)){
                    view.dismissDialog();
                }
                // A fixed message, shown even when the activity is gone.
                ToastUtils.showShort("网络连接错误");
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("appProPri/getAppProtocol" , d);
            }
        });
    }

    /**
     * 加载隐私说明
     */
    public void loadPrivacy() {
        view.showDialog(view.getString(R.string.load_wait));
        // Reply handling matches loadProtocol. Only the endpoint and the key differ.
        homeApi.getAppPrivacy(new Observer<NoticeEntity>() {
            @Override
            public void onNext(NoticeEntity entity) {
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }

                view.dismissDialog();
                if (entity.code < 0) {
                    ToastUtils.showLong(entity.msg);
                    return;
                }
                switch (entity.code) {
                    default:
                        ToastUtils.showShort(entity.msg);
                        break;
                    case 1:
                        view.showContent(entity.data);
                        break;
                    case 0:
                        ToastUtils.showLong(entity.msg);
                        break;
                }
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("appProPri/getAppPrivacy");
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)){
                    view.dismissDialog();
                }
                ToastUtils.showShort("网络连接错误");
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("appProPri/getAppPrivacy" , d);
            }
        });
    }

    //endregion
}
