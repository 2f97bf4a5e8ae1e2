/*
 * Queries a person's guarantee record and examine record by ID card number, and sends reapply and
 * reexamine requests, on behalf of the insurance check activity. Each of the four methods shows a
 * progress dialog and calls PensionApi. It tracks the request's Disposable in RequestManager from
 * subscribe until completion, under a key that pageNames also returns. Responses are routed by
 * code: 1 opens the submit screen with the returned data, -1 shows a message dialog, and every
 * other code is toasted. Only the two query methods give -2 a case of its own.
 */
package app.insurance;

import android.util.Log;

import app.presenter.BasePresenter;
import app.api.PensionApi;
import app.core.CommonUtil;
import app.core.request.RequestManager;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.insurance.InsuranceCheckAgedActivity;
import com.veltevik.intelligentpensionplatform.network.entity.InsuranceInfoEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class InsuranceCheckPresenter extends BasePresenter<InsuranceCheckAgedActivity> {
  public final PensionApi repository = new PensionApi();


  @Override
  public ArrayList<String> pageNames() {
    final String PAGE_SELECT_GUARANTEE = "guarantee/selectGuaranteeByIdCard";
    final String PAGE_REAPPLY_GUARANTEE = "guarantee/reapply";
    final String PAGE_SELECT_EXAMINE = "guarantee/selectExamineByIdCard";
    final String PAGE_REEXAMINE_GUARANTEE = "guarantee/reexamine";
    final ArrayList<String> pages = new ArrayList<>();
    pages.add(PAGE_SELECT_GUARANTEE);
    pages.add(PAGE_REAPPLY_GUARANTEE);
    pages.add(PAGE_SELECT_EXAMINE);
    pages.add(PAGE_REEXAMINE_GUARANTEE);
    return pages;
  }


  public void queryInsuranceByIdCard(String idCard) {
    final String PAGE_SELECT_GUARANTEE = "guarantee/selectGuaranteeByIdCard";
    view.showDialog("正在验证身份...");
    repository.getGuaranteeByIdCard(idCard, new Observer<InsuranceInfoEntity>() {
      @Override
      public void onSubscribe(Disposable d) {
        RequestManager.getInstance().add(PAGE_SELECT_GUARANTEE, d);
      }

      @Override
      public void onNext(InsuranceInfoEntity entity) {
        // Returns before dismissing the dialog when the activity is gone, so no view call runs on
        // a finished screen.
        if (CommonUtil.isActivityGone(view)) return;
        view.dismissDialog();
        // Unlike the order presenters, code 0 has no login redirect here and falls to the default
        // toast like any other unlisted code.
        switch (entity.code) {
          // -2 passes the message to showReapplyReasonDialog instead of a plain message dialog.
          case -2:
            view.showReapplyReasonDialog(entity.msg);
            break;
          case -1:
            view.showMsgDialog(entity.msg);
            break;
          case 1:
            view.startSubmitActivity(entity.data);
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
        // The toast sits outside the guard and runs whether or not the activity is still live;
        // only the dialog dismissal is guarded.
        ToastUtils.showShort(view.getString(R.string.app_request_error));
        // Appending an empty string turns a null exception message into the text "null" rather
        // than passing null to the log.
        Log.e(getClass().toString(), e.getMessage() + "");
      }

      @Override
      public void onComplete() {
        RequestManager.getInstance().remove(PAGE_SELECT_GUARANTEE);
      }
    });
  }


  /**
   * Shares the entity type and success path with the query methods: a code of 1 opens the submit
   * screen with the returned data.
   */
  public void reapplyInsurance(String idCard) {
    final String PAGE_REAPPLY_GUARANTEE = "guarantee/reapply";
    view.showDialog("正在请求重新申请...");
    repository.reapplyGuarantee(idCard, new Observer<InsuranceInfoEntity>() {

      @Override
      public void onSubscribe(Disposable d) {
        RequestManager.getInstance().add(PAGE_REAPPLY_GUARANTEE, d);
      }

      @Override
      public void onNext(InsuranceInfoEntity entity) {
        if (CommonUtil.isActivityGone(view)) return;
        view.dismissDialog();
        // There is no -2 case here, so a -2 response is only toasted; a reapply ends in the submit
        // screen, a message dialog or a toast.
        switch (entity.code) {
          case -1:
            view.showMsgDialog(entity.msg);
            break;
          case 1:
            view.startSubmitActivity(entity.data);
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
        ToastUtils.showShort(view.getString(R.string.app_request_error));
        Log.e(getClass().toString(), e.getMessage() + "");
      }

      @Override
      public void onComplete() {
        RequestManager.getInstance().remove(PAGE_REAPPLY_GUARANTEE);
      }
    });
  }


  public void queryExamineByIdCard(String idCard) {
    final String PAGE_SELECT_EXAMINE = "guarantee/selectExamineByIdCard";
    view.showDialog("正在验证身份...");
    repository.getExamineByIdCard(idCard, new Observer<InsuranceInfoEntity>() {

      @Override
      public void onSubscribe(Disposable d) {
        RequestManager.getInstance().add(PAGE_SELECT_EXAMINE, d);
      }

      @Override
      public void onNext(InsuranceInfoEntity entity) {
        if (CommonUtil.isActivityGone(view)) return;
        view.dismissDialog();
        switch (entity.code) {
          // -2 on the examine query opens the review reason dialog, in the same way as the -2 case
          // of queryInsuranceByIdCard.
          case -2:
            view.showReviewReasonDialog(entity.msg);
            break;
          case -1:
            view.showMsgDialog(entity.msg);
            break;
          case 1:
            view.startSubmitActivity(entity.data);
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
        ToastUtils.showShort(view.getString(R.string.app_request_error));
        Log.e(getClass().toString(), e.getMessage() + "");
      }

      @Override
      public void onComplete() {
        RequestManager.getInstance().remove(PAGE_SELECT_EXAMINE);
      }
    });
  }


  public void reexamineInsurance(String idCard) {
    final String PAGE_REEXAMINE_GUARANTEE = "guarantee/reexamine";
    view.showDialog("正在请求重新年审...");
    repository.reexamineGuarantee(idCard, new Observer<InsuranceInfoEntity>() {

      @Override
      public void onSubscribe(Disposable d) {
        RequestManager.getInstance().add(PAGE_REEXAMINE_GUARANTEE, d);
      }

      @Override
      public void onNext(InsuranceInfoEntity entity) {
        if (CommonUtil.isActivityGone(view)) return;
        view.dismissDialog();
        // As in reapplyInsurance, only -1 and 1 are distinguished, and -2 falls to the default
        // toast.
        switch (entity.code) {
          case -1:
            view.showMsgDialog(entity.msg);
            break;
          case 1:
            view.startSubmitActivity(entity.data);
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
        ToastUtils.showShort(view.getString(R.string.app_request_error));
        Log.e(getClass().toString(), e.getMessage() + "");
      }

      @Override
      public void onComplete() {
        RequestManager.getInstance().remove(PAGE_REEXAMINE_GUARANTEE);
      }
    });
  }
}
