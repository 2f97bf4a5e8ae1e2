/*
 * Fetches one AgedEntity detail record by id and shows it in AgedDetailFragment. loadDetail opens
 * a loading dialog, then hands an RxJava Observer to PensionApi. The observer registers its
 * Disposable with RequestManager under a fixed key, routes the reply by its code field, and
 * removes the key when the stream completes.
 */
package app.aged.presenter;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.aged.AgedDetailFragment;
import com.veltevik.intelligentpensionplatform.network.entity.AgedEntity;

import app.api.PensionApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class AgedDetailPresenter extends BasePresenter<AgedDetailFragment> {

    /**
     * Created with the presenter and reused for every loadDetail call.
     */
    public final PensionApi model = new PensionApi();

    @Override
    public ArrayList<String> pageNames() {
        // Holds the one key string this class also passes to RequestManager.add and remove.
        ArrayList<String> names = new ArrayList<>();
        names.add("OldArchives/getOldPeopleDetailById");
        return names;
    }

    public void loadDetail(String id) {
        // The dialog opens before the request starts. Later, onNext or onError closes it, but only
        // while the fragment is still present.
        view.showDialog(view.getString(R.string.loading));

        model.getOldPeopleDetailById(id, new Observer<AgedEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // RxJava calls onSubscribe before any reply, so the Disposable is stored under the
                // key before onNext or onComplete can run.
                RequestManager.getInstance().add("OldArchives/getOldPeopleDetailById", d);
            }

            @Override
            public void onNext(AgedEntity entity) {
                // Once CommonUtil reports the fragment gone, the reply is dropped whole: no
                // dismissal, no toast, no view call.
                if (CommonUtil.isFragmentGone(view)) {
                    return;
                }

                view.dismissDialog();

                // negative: error, 0: back to login, 1: success, other: show message
                int code = entity.code;
                // Example: code -1 shows msg as a long toast, while code 2 reaches the last branch
                // and shows it as a short toast.
                if (code < 0) {
                    ToastUtils.showLong(entity.msg);
                } else if (code == 0) {
                    ToastUtils.showLong(entity.msg);
                    LogoutHelper.goToLogin(view.getActivity());
                } else if (code == 1) {
                    view.showAged(entity.data);
                } else {
                    ToastUtils.showShort(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the dismissal is guarded here. The error toast below appears even when the
                // fragment is gone.
                if (!CommonUtil.isFragmentGone(view)) {
                    view.dismissDialog();
                }

                ToastUtils.showShort(R.string.network_error_hint);
                // Appending "" turns a null message into the text "null", so a string is always
                // logged.
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                // Under the RxJava contract this runs only on a normal finish, after onNext.
                RequestManager.getInstance().remove("OldArchives/getOldPeopleDetailById");
            }
        });
    }

}
