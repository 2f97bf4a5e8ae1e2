/*
 * Fetches the detail list of old people for AgedFragment through PensionApi and hands the result
 * to the view according to its response code. A loading dialog opens before the request and is
 * closed in onNext or onError. The request's Disposable is registered with RequestManager under
 * the same key that pageNames returns, and that key is removed in onComplete.
 */
package app.home;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.main.AgedFragment;
import com.veltevik.intelligentpensionplatform.network.entity.AgedListEntity;

import app.api.PensionApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 老人页面数据
 */
public class AgedPresenter extends BasePresenter<AgedFragment> {

    /**
     * Created with the presenter and used for the one list request below.
     */
    private final PensionApi repository = new PensionApi();

    @Override
    public ArrayList<String> pageNames() {
        // Lists the single RequestManager key used by loadOldPeopleList; the string must match the
        // one added in onSubscribe and removed in onComplete.
        ArrayList<String> pages = new ArrayList<>();
        pages.add("OldArchives/getOldPeopleDetailList");
        return pages;
    }

    public void loadOldPeopleList() {
        view.showDialog(view.getString(R.string.common_loading));
        repository.getOldPeopleDetailList(new Observer<AgedListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("OldArchives/getOldPeopleDetailList", d);
            }

            @Override
            public void onNext(AgedListEntity entity) {
                // Returns before dismissDialog, so nothing on the fragment is touched once
                // CommonUtil reports it gone.
                if (CommonUtil.isFragmentGone(view)) return;
                view.dismissDialog();
                // Negative codes stop here with a long toast, so the switch only sees zero or
                // positive values; for example code -3 shows its msg and never reaches the default
                // branch.
                if (entity.code < 0) {
                    ToastUtils.showLong(entity.msg);
                    return;
                }
                switch (entity.code) {
                    case 1:
                        view.setAgedList(entity.data);
                        break;
                    // Code 0 shows the message and sends the user to login through the fragment's
                    // activity.
                    case 0:
                        //返回登录页
                        ToastUtils.showLong(entity.msg);
                        LogoutHelper.goToLogin(view.getActivity());
                        break;
                    default:
                        ToastUtils.showShort(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isFragmentGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(R.string.net_error);
                // Appending an empty string turns a null exception message into the text "null",
                // so Log.e always gets a string.
                Log.e(this.getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("OldArchives/getOldPeopleDetailList");
            }
        });
    }
}
