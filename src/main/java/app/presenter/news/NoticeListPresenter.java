/*
 * Loads a notice list from HomeApi and shows it in NoticeListActivity, stopping its refresh
 * indicator whenever a reply or error reaches a live view. loadNoticeList opens a loading dialog
 * and subscribes. The Disposable sits in RequestManager under "index/old/noticeList", the key
 * pageNames returns, until onComplete removes it.
 */
package app.presenter.news;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.news.NoticeListActivity;
import com.veltevik.intelligentpensionplatform.network.entity.NoticeListEntity;

import app.api.HomeApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class NoticeListPresenter extends BasePresenter<NoticeListActivity> {

    public final HomeApi api = new HomeApi();

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> list = new ArrayList<>();
        list.add("index/old/noticeList");
        return list;
    }

    public void loadNoticeList() {
        view.showDialog(view.getString(R.string.app_loading));
        // The arguments "1" and "10" are fixed strings, so every call sends the same values.
        api.getNoticeList("1", "10", new Observer<NoticeListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("index/old/noticeList", d);
            }

            @Override
            public void onNext(NoticeListEntity entity) {
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                // Stopped before the code check so that a failed or logout reply does not leave
                // the indicator spinning.
                view.stopRefresh();
                if (entity.code < 0) {
                    ToastUtils.showLong(entity.msg);
                } else if (entity.code == 1) {
                    view.setNoticeList(entity.data);
                } else if (entity.code == 0) {
                    ToastUtils.showLong(entity.msg);
                    LogoutHelper.goToLogin(view);
                } else {
                    ToastUtils.showShort(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                    view.stopRefresh();
                }
                // Shown even when the view is gone, unlike the dialog and refresh steps above.
                ToastUtils.showShort("获取公告列表失败");
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("index/old/noticeList");
            }
        });
    }
}
