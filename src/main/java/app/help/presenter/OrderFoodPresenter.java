/*
 * Drives the meal-ordering screen through three OrderApi requests: the service's details, its
 * goods list, and a score submission whose returned data goes to the activity's placeOrder. Each
 * request registers its Disposable with RequestManager under its own key on subscribe and removes
 * it on completion; pageNames returns the same three keys. Every response is routed by code in the
 * same way. Negative and unlisted codes toast the message, 0 toasts and sends the user to login,
 * and 1 delivers the data to the activity.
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
import com.veltevik.intelligentpensionplatform.business.view.help.OrderFoodActivity;
import com.veltevik.intelligentpensionplatform.network.entity.MealGoodsEntity;
import com.veltevik.intelligentpensionplatform.network.entity.ServiceEntity;
import com.veltevik.intelligentpensionplatform.network.entity.SimpleDataEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class OrderFoodPresenter extends BasePresenter<OrderFoodActivity> {
  public final OrderApi api = new OrderApi();

  @Override
  public ArrayList<String> pageNames() {
    final String PAGE_SERVICE_DETAIL = "app/service/detail";
    final String PAGE_GOODS_LIST = "project/goodsList";
    final String PAGE_GOODS_JUDGE = "app/help/goods/judge";
    final ArrayList<String> pages = new ArrayList<>();
    pages.add(PAGE_SERVICE_DETAIL);
    pages.add(PAGE_GOODS_LIST);
    pages.add(PAGE_GOODS_JUDGE);
    return pages;
  }


  public void loadServiceDetail(int id) {
    final String PAGE_SERVICE_DETAIL = "app/service/detail";
    view.showDialog(view.getString(R.string.app_loading));
    // The id is sent as its decimal string, so 7 becomes "7".
    api.getServiceDetail(id + "", new Observer<ServiceEntity>() {
      @Override
      public void onSubscribe(Disposable d) {
        RequestManager.getInstance().add(PAGE_SERVICE_DETAIL, d);
      }

      @Override
      public void onNext(ServiceEntity entity) {
        // Skips all view work when the activity is gone; the dialog is dismissed only after this
        // check passes.
        if (CommonUtil.isActivityGone(view)) return;
        view.dismissDialog();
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
            view.showServiceInfo(entity.data);
            break;
          default:
            ToastUtils.showShort(entity.msg);
        }
      }

      @Override
      public void onError(Throwable e) {
        if (!CommonUtil.isActivityGone(view)) {
          view.dismissDialog();
        }
        ToastUtils.showShort("获取商家信息失败");
        Log.e(getClass().toString(), e.getMessage() + "");
      }

      @Override
      public void onComplete() {
        RequestManager.getInstance().remove(PAGE_SERVICE_DETAIL);
      }
    });
  }


  /**
   * Runs without a loading dialog, so neither onNext nor onError has a dialog to dismiss.
   */
  public void loadGoodsList(int id) {
    final String PAGE_GOODS_LIST = "project/goodsList";
    api.getMealGoods(id + "", new Observer<MealGoodsEntity>() {
      @Override
      public void onSubscribe(Disposable d) {
        RequestManager.getInstance().add(PAGE_GOODS_LIST, d);
      }

      @Override
      public void onNext(MealGoodsEntity entity) {
        if (CommonUtil.isActivityGone(view)) return;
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
            view.setGoodsList(entity.data);
            break;
          default:
            ToastUtils.showShort(entity.msg);
        }
      }

      @Override
      public void onError(Throwable e) {
        // Unlike the other error handlers, this one never checks the activity, because it touches
        // no view; the toast is shown either way.
        ToastUtils.showShort("获取商品信息失败");
        Log.e(getClass().toString(), e.getMessage() + "");
      }

      @Override
      public void onComplete() {
        RequestManager.getInstance().remove(PAGE_GOODS_LIST);
      }
    });
  }


  public void submitJudge(int id, int score) {
    final String PAGE_GOODS_JUDGE = "app/help/goods/judge";
    view.showDialog(view.getString(R.string.app_loading));
    // Both the id and the score are sent as strings, so a score of 5 for id 9 goes out as "9" and
    // "5".
    api.judgeGoods(id + "", score + "", new Observer<SimpleDataEntity>() {
      @Override
      public void onSubscribe(Disposable d) {
        RequestManager.getInstance().add(PAGE_GOODS_JUDGE, d);
      }

      @Override
      public void onNext(SimpleDataEntity entity) {
        if (CommonUtil.isActivityGone(view)) return;
        view.dismissDialog();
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
            // A successful score submission continues into placeOrder with the returned data.
            view.placeOrder(entity.data);
            break;
          default:
            ToastUtils.showShort(entity.msg);
        }
      }

      @Override
      public void onError(Throwable e) {
        if (!CommonUtil.isActivityGone(view)) {
          view.dismissDialog();
        }
        ToastUtils.showShort("提交评分失败");
        Log.e(getClass().toString(), e.getMessage() + "");
      }

      @Override
      public void onComplete() {
        RequestManager.getInstance().remove(PAGE_GOODS_JUDGE);
      }
    });
  }
}
