/*
 * Loads the list of service sites and passes it to ServiceSiteAmapActivity. loadServiceSites shows
 * a fixed loading text in a dialog, then subscribes through ApiRepository. The observer keeps its
 * Disposable in RequestManager under "organArchives/getServiceDotAddress", the key pageNames
 * reports, until onComplete removes it.
 */
package app.mine.guardian;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.mine.ServiceSiteAmapActivity;
import com.veltevik.intelligentpensionplatform.network.entity.ServiceSiteListEntity;

import app.api.ApiRepository;
import app.core.CommonUtil;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ServiceSiteAmapPresenter extends BasePresenter<ServiceSiteAmapActivity> {
    public final ApiRepository api = new ApiRepository();

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> names = new ArrayList<>();
        names.add("organArchives/getServiceDotAddress");
        return names;
    }

    public void loadServiceSites() {
        // Uses a literal message here instead of a string resource.
        view.showDialog("努力加载中...");
        api.getServiceSites(new Observer<ServiceSiteListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("organArchives/getServiceDotAddress", d);
            }

            @Override
            public void onNext(ServiceSiteListEntity entity) {
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                // Negative codes show msg in a long toast, and codes other than 1, such as 0, show
                // it in a short toast; setSiteList is not called in either case.
                if (entity.code < 0) {
                    ToastUtils.showLong(entity.msg);
                } else if (entity.code == 1) {
                    // entity.data reaches setSiteList as delivered, with no null or empty check in
                    // this presenter.
                    view.setSiteList(entity.data);
                } else {
                    ToastUtils.showShort(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // When the view is gone, neither the dialog nor the network-error toast is
                // touched, but the error is still logged.
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                    ToastUtils.showShort(view.getString(R.string.net_error));
                }
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("organArchives/getServiceDotAddress");
            }
        });
    }
}
