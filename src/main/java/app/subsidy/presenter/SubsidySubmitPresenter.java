/*
 * Drives the subsidy submit form. It fetches the area list and the bank name list for the activity
 * to show, and posts a filled SubsidyInfoBean to be saved. All three calls follow one pattern: the
 * Disposable is added to RequestManager under its own tag on subscribe and removed under that tag
 * on completion. If the activity is gone, onNext returns early. Response code 1 means success, 0
 * toasts the message long, and anything else toasts it short. Only loadAreaList opens a loading
 * dialog itself.
 */
package app.subsidy.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.SubsidyInfoBean;
import com.veltevik.intelligentpensionplatform.business.view.subsidy.SubsidySubmitInfoActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;
import com.veltevik.intelligentpensionplatform.network.entity.SubsidyAreaListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.SubsidyBankNameListEntity;

import app.api.PensionApi;
import app.core.CommonUtil;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SubsidySubmitPresenter extends BasePresenter<SubsidySubmitInfoActivity> {
    public final PensionApi api = new PensionApi();

    @Override
    public ArrayList<String> pageNames() {
        // These are the three tags used by loadAreaList, loadBankNames and saveSubsidy, one per
        // request.
        ArrayList<String> reqTag = new ArrayList<>();
        reqTag.add("Area/Alllist");
        reqTag.add("subsidy/banktype");
        reqTag.add("subsidy/saveOld");
        return reqTag;
    }

    /*
    * 地区获取
    * */
    public void loadAreaList() {
        // The dialog opened here is closed in onNext or in onError.
        view.showDialog(view.getString(R.string.loading));
        api.getAreaList(new Observer<SubsidyAreaListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            RequestManager.getInstance().add("Area/Alllist", d);

            }

            @Override
            public void onNext(SubsidyAreaListEntity entity) {
                // This is checked before dismissDialog so that a finished activity is never
                // touched.
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                // Code 1 hands entity.data to the activity. Code 0 and any other value differ only
                // in toast duration, so a server message never appears in a dialog here.
                if (entity.code == 1) {
                    view.onAreaListLoaded(entity.data);
                } else if (entity.code == 0) {
                    ToastUtils.showLong(entity.msg);
                } else {
                    ToastUtils.showShort(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("Area/Alllist");

            }
        });
    }

    /*
    * 银行名列表获取
    * */
    public void loadBankNames() {
        // No dialog of its own is opened here, and results reach the activity through
        // onBankListLoaded.
        api.getBankNameList(new Observer<SubsidyBankNameListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("subsidy/banktype",d);
            }

            @Override
            public void onNext(SubsidyBankNameListEntity entity) {
                if (CommonUtil.isActivityGone(view)) return;
                // Handles codes the same way as the area list: 1 passes entity.data, 0 toasts
                // long, and other codes toast short.
                if (entity.code == 1) {
                    view.onBankListLoaded(entity.data);
                } else if (entity.code == 0) {
                    ToastUtils.showLong(entity.msg);
                } else {
                    ToastUtils.showShort(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("subsidy/banktype");
            }
        });
    }

    /*
    * 更新数据
    * */
    public void saveSubsidy(SubsidyInfoBean bean) {
        // Sends the bean through saveOldArchives. Success is reported only through
        // showUploadSuccess, since no response data is passed back.
        api.saveOldArchives(bean, new Observer<BaseEntity>() {
            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                // Unlike the list loaders, this toast is long and appends the throwable message
                // after a full-width colon. For example, a message "timeout" gives the network
                // error text, then "：timeout".
                ToastUtils.showLong(view.getString(R.string.network_error) + "：" + e.getMessage());
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("subsidy/saveOld");

            }

            @Override
            public void onSubscribe(Disposable d) {
            RequestManager.getInstance().add("subsidy/saveOld",d);

            }

            @Override
            public void onNext(BaseEntity entity) {
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                // On code 1 only showUploadSuccess is called, and no other field of the response
                // is read.
                if (entity.code == 1) {
                    view.showUploadSuccess();
                } else if (entity.code == 0) {
                    ToastUtils.showLong(entity.msg);
                } else {
                    ToastUtils.showShort(entity.msg);
                }
            }
        });
    }
}
