/*
 * Fetches one notice by id from HomeApi and displays it in NoticeDetailActivity. loadNoticeDetail
 * shows a loading dialog and subscribes. The Disposable is held in RequestManager under
 * "index/noticeDetail", matching pageNames, until onComplete. Replies follow the same code split
 * as the news detail flow, where 0 leads to the login screen.
 */
package app.presenter.news;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.news.NoticeDetailActivity;
import com.veltevik.intelligentpensionplatform.network.entity.NoticeEntity;

import app.api.HomeApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class NoticeDetailPresenter extends BasePresenter<NoticeDetailActivity> {

    public final HomeApi api = new HomeApi();

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> list = new ArrayList<>();
        list.add("index/noticeDetail");
        return list;
    }

    public void loadNoticeDetail(String id) {
        view.showDialog(view.getString(R.string.app_loading));
        api.getNoticeDetail(id, new Observer<NoticeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("index/noticeDetail", d);
            }

            @Override
            public void onNext(NoticeEntity entity) {
                // A reply that arrives after the activity is gone is dropped entirely, including
                // the code 0 redirect to login.
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                if (entity.code < 0) {
                    ToastUtils.showLong(entity.msg);
                } else if (entity.code == 1) {
                    view.showNotice(entity.data);
                } else if (entity.code == 0) {
                    ToastUtils.showLong(entity.msg);
                    LogoutHelper.goToLogin(view);
                } else {
                    ToastUtils.showShort(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Without a live view only the dialog step is skipped; the toast and the log still
                // run.
                if (!CommonUtil.isActivityGone(view)) view.dismissDialog();
                ToastUtils.showShort("获取公告详情失败");
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("index/noticeDetail");
            }
        });
    }
}
