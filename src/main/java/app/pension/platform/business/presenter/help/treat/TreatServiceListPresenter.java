/*
 * Loads one page of service providers for an elder and hands it to
 * TreatServiceListActivity.onServicesLoaded. Its Disposable is registered in RequestManager under
 * "app/service/list" on subscribe and removed on completion. finishLoading is called on every
 * response and on error, as long as the activity is still there. Code 0 forces login, and other
 * codes that are not success are toasted.
 */
package app.pension.platform.business.presenter.help.treat;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.help.treat.TreatServiceListActivity;
import com.veltevik.intelligentpensionplatform.network.entity.ServiceListEntity;

import app.api.OrderApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Presenter for TreatServiceListActivity: pages of service providers under "app/service/list".
 */
public class TreatServiceListPresenter extends BasePresenter<TreatServiceListActivity> {

    public final OrderApi model = new OrderApi();

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> list = new ArrayList<>();
        list.add("app/service/list");
        return list;
    }

    /**
     * 服务商列表
     */
    public void loadServices(int agedId, int page) {
        view.showDialog(view.getString(R.string.app_loading));
        // The ids are converted by string concatenation: agedId 7 and page 1 go out as "7" and
        // "1".
        model.getServiceList(agedId + "", page + "", new Observer<ServiceListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The bath and clean list presenters use the same key; the latest subscriber holds
                // the entry.
                RequestManager.getInstance().add("app/service/list", d);
            }

            @Override
            public void onNext(ServiceListEntity response) {
                // Returns before finishLoading, so an activity that has gone gets no calls at all.
                if (CommonUtil.isActivityGone(view)) return;
                view.finishLoading();
                switch (response.code) {
                    case 1://成功
                        view.onServicesLoaded(response.data);
                        break;
                    case 0://未登录
                        ToastUtils.showLong(response.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    default:
                        // Code -1 shows a long toast and code 2 a short one; onServicesLoaded is
                        // not called for either.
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
                    view.finishLoading();
                }
                // Shown even when the activity has gone.
                ToastUtils.showShort("获取服务商列表失败");
                Log.e(this.getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("app/service/list");
            }
        });
    }
}
