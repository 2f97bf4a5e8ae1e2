/*
 * Fetches the elder's subsidy for a service type and hands it to
 * ConfirmBathOrderFragment.applySubsidy. A loading dialog is shown first. The Disposable is
 * registered under "app/help/old/subsidy" on subscribe and removed on completion. Code 1 applies
 * the data, 0 shows the message and sends the fragment's activity to login, and other codes are
 * toasted.
 */
package app.pension.core.business.presenter.help.bath;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.help.bath.ConfirmBathOrderFragment;
import com.veltevik.intelligentpensionplatform.network.entity.AgedSubsidyEntity;

import app.api.OrderApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Presenter for ConfirmBathOrderFragment: the elder's subsidy for the service type.
 */
public class ConfirmWashOrderFragmentPresenter extends BasePresenter<ConfirmBathOrderFragment> {

    public final OrderApi model = new OrderApi();

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> list = new ArrayList<>();
        // Must match the key that getAgedSubsidy below uses with RequestManager.
        list.add("app/help/old/subsidy");
        return list;
    }

    /**
     * 老人服务补贴
     */
    public void getAgedSubsidy(String idCard, String serveType) {
        view.showDialog(view.getString(R.string.text_loading));
        model.getAgedSubsidy(idCard, serveType, new Observer<AgedSubsidyEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The same key string is used by the subsidy calls of ConfirmCleanOrderPresenter
                // and ConfirmTreatOrderFragmentPresenter. In the one RequestManager, whichever of
                // them subscribes last holds the entry.
                RequestManager.getInstance().add("app/help/old/subsidy", d);
            }

            @Override
            public void onNext(AgedSubsidyEntity response) {
                // Checked before dismissDialog, since the dialog belongs to the fragment.
                if (CommonUtil.isFragmentGone(view)) return;
                view.dismissDialog();
                switch (response.code) {
                    case 1://成功
                        view.applySubsidy(response.data);
                        break;
                    case 0://未登录
                        ToastUtils.showLong(response.msg);
                        LogoutHelper.goToLogin(view.getActivity());
                        break;
                    default:
                        // For example, code -3 gives a long toast and code 5 a short one.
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
                // The failure toast below shows whether or not the fragment is still there.
                if (!CommonUtil.isFragmentGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort("获取补贴信息失败");
                Log.e(this.getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("app/help/old/subsidy");
            }
        });
    }
}
