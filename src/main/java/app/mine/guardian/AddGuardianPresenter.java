/*
 * Presenter for the add-guardian screen that submits a guardian application and loads the
 * old-people list. It uses the same flow as the other presenters: the Observer registers its
 * Disposable with RequestManager under a request key on subscribe and removes it on complete.
 * Reply codes are handled as follows: below 0 shows a long toast; 1 succeeds; 0 shows msg and
 * returns to login; any other code shows a short toast.
 */
package app.mine.guardian;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.AddGuardianBean;
import com.veltevik.intelligentpensionplatform.business.view.mine.AddGuardianActivity;
import com.veltevik.intelligentpensionplatform.network.entity.AgedListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;

import app.api.PensionApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AddGuardianPresenter extends BasePresenter<AddGuardianActivity> {
    //region field

    public final PensionApi archiveRepository = new PensionApi();

    //endregion

    @Override
    public ArrayList<String> pageNames() {
        // These keys match those used in addGuardian and loadOldPeopleList. The old-people key is
        // the same string MinePresenter uses.
        ArrayList<String> names = new ArrayList<>();
        names.add("OldArchives/getOldPeopleList");
        names.add("childrenArchives/applyGuardian");
        return names;
    }

    //region data loading

    /**
     * 申请成为老人监护人
     */
    public void addGuardian(AddGuardianBean bean) {
        // No showDialog is called here, but the reply and error paths dismiss one, so any dialog
        // is opened outside this method.
        archiveRepository.applyGuardian(bean, new Observer<BaseEntity>() {
            @Override
            public void onNext(BaseEntity entity) {
                // The view here is an activity, so the liveness check uses isActivityGone instead
                // of the fragment check.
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
                        view.onAddSuccess();
                        break;
                    case 0:
                        ToastUtils.showLong(entity.msg);
                        // The activity itself serves as the context for the login jump.
                        LogoutHelper.goToLogin(view);
                        break;
                }
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("childrenArchives/applyGuardian");
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)){
                    view.dismissDialog();
                }
                // Outside the liveness check, so the toast appears, and view.getString runs, even
                // after the activity is gone.
                ToastUtils.showShort(view.getString(R.string.load_fail_retry));
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("childrenArchives/applyGuardian" , d);
            }
        });
    }

    /**
     * 获取老人档案列表
     */
    public void loadOldPeopleList() {
        // Opens the load dialog that onNext or onError later dismisses.
        view.showDialog(view.getString(R.string.load_wait));
        archiveRepository.getOldPeopleList(new Observer<AgedListEntity>() {
            @Override
            public void onNext(AgedListEntity entity) {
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
                        // Success passes the entity's data straight to the activity. This screen
                        // has no refresh indicator to stop.
                        view.onAgedListLoaded(entity.data);
                        break;
                    case 0:
                        ToastUtils.showLong(entity.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                }
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("OldArchives/getOldPeopleList");
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)){
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.load_fail_retry));
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("OldArchives/getOldPeopleList" , d);
            }
        });
    }

    //endregion
}
