/*
 * Fetches the eateries for one project and service type and passes them to the list activity.
 * loadEateryList opens a loading dialog, then OrderApi delivers the response to an Observer. The
 * Observer registers its Disposable with RequestManager on subscribe and removes it on completion,
 * under the same key pageNames reports. The response code decides the outcome: negative and
 * unlisted codes only toast the server message, 0 toasts and sends the user to login, and 1 hands
 * the data to the activity.
 */
package app.help.presenter;

import android.util.Log;

import app.presenter.BasePresenter;
import app.api.OrderApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.help.EateryListActivity;
import com.veltevik.intelligentpensionplatform.network.entity.ServiceListEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class EateryListPresenter extends BasePresenter<EateryListActivity> {
  public final OrderApi api = new OrderApi();

  @Override
  public ArrayList<String> pageNames() {
    final String PAGE_SERVICE_LIST = "app/service/list";
    final ArrayList<String> pages = new ArrayList<>();
    pages.add(PAGE_SERVICE_LIST);
    return pages;
  }


  public void loadEateryList(int projectId, int type) {
    final String PAGE_SERVICE_LIST = "app/service/list";
    view.showDialog(view.getString(R.string.app_loading));
    // Both numbers are sent as decimal strings, so projectId 12 and type 3 become "12" and "3".
    api.getServiceList(projectId + "", type + "", new Observer<ServiceListEntity>() {
      @Override
      public void onSubscribe(Disposable d) {
        RequestManager.getInstance().add(PAGE_SERVICE_LIST, d);
      }

      @Override
      public void onNext(ServiceListEntity entity) {
        // Stops before any view call when the activity is already gone, so the dialog and loading
        // state are left alone.
        if (CommonUtil.isActivityGone(view)) return;
        view.dismissDialog();
        view.stopLoading();
        if (entity.code < 0) {
          ToastUtils.showLong(entity.msg);
          return;
        }
        switch (entity.code) {
          case 0:
            ToastUtils.showLong(entity.msg);
            LogoutHelper.goToLogin(view);
            break;
          case 1:
            view.onEateriesLoaded(entity.data);
            break;
          default:
            ToastUtils.showShort(entity.msg);
        }
      }

      @Override
      public void onError(Throwable e) {
        if (!CommonUtil.isActivityGone(view)) {
          view.dismissDialog();
          view.stopLoading();
        }
        ToastUtils.showShort("获取商家列表失败");
        Log.e(getClass().toString(), e.getMessage() + "");
      }

      @Override
      public void onComplete() {
        RequestManager.getInstance().remove(PAGE_SERVICE_LIST);
      }
    });
  }
}
