/*
 * Sends an update of bracelet info for SetBraceletInfoActivity and routes the server's reply back
 * to it. setBraceletInfo shows a progress dialog and passes the bean to BraceletApi together with
 * an Observer. That Observer registers its Disposable with RequestManager under the tag listed by
 * pageNames, and clears that tag again in onComplete. A reply code of 1 notifies the activity, 0
 * shows the message and sends the user to login, and any other code only shows the message.
 */
package app.bracelet;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.BraceletInfoBean;
import com.veltevik.intelligentpensionplatform.business.view.bracelet.SetBraceletInfoActivity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;

import app.api.BraceletApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SetBraceletInfoPresenter extends BasePresenter<SetBraceletInfoActivity> {

    /**
     * Builds a fresh list on each call, holding the one tag that setBraceletInfo uses with
     * RequestManager.
     */
    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> pageNames = new ArrayList<>();
        pageNames.add("wisebrave/setWisebraveInfo");
        return pageNames;
    }

    public final BraceletApi apiService = new BraceletApi();

    /**
     * 设置手环信息
     */
    public void setBraceletInfo(BraceletInfoBean info) {
        view.showDialog(view.getString(R.string.network_logining));
        apiService.setBraceletInfo(info, new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                RequestManager.getInstance().add("wisebrave/setWisebraveInfo", disposable);
            }

            @Override
            public void onNext(BaseEntity entity) {
                // The reply can arrive after the screen has closed, so the Observer stops here
                // before touching the dialog or the activity.
                if (CommonUtil.isActivityGone(view)) {
                    return;
                }
                view.dismissDialog();
                switch (entity.code) {
                    case 1:
                        view.onBraceletInfoSet();
                        break;
                    case 0:
                        ToastUtils.showLong(entity.msg);
                        LogoutHelper.goToLogin(view);
                        break;
                    // Negative codes get a long toast and other codes a short one, so -2 stays up
                    // longer than 3.
                    default:
                        if (entity.code < 0) {
                            ToastUtils.showLong(entity.msg);
                        } else {
                            ToastUtils.showShort(entity.msg);
                        }
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                }
                ToastUtils.showShort(view.getString(R.string.network_location_error1));
                // Concatenating with an empty string turns a null message into the text "null".
                // getClass names the anonymous Observer, so the tag reads like "class
                // app.bracelet.SetBraceletInfoPresenter$1".
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().cancel("wisebrave/setWisebraveInfo");
            }
        });
    }
}
