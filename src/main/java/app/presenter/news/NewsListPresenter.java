/*
 * Loads the news list for one newsType via HomeApi and feeds it to NewsListActivity, which also
 * has a refresh indicator to stop. loadNewsList opens a loading dialog. The observer keeps its
 * Disposable in RequestManager under "index/old/newsListByNewsType", the key pageNames returns,
 * and removes it in onComplete.
 */
package app.presenter.news;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.news.NewsListActivity;
import com.veltevik.intelligentpensionplatform.network.entity.NewsListEntity;

import app.api.HomeApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class NewsListPresenter extends BasePresenter<NewsListActivity> {

    public final HomeApi api = new HomeApi();

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> list = new ArrayList<>();
        list.add("index/old/newsListByNewsType");
        return list;
    }

    public void loadNewsList(String newsType) {
        view.showDialog(view.getString(R.string.app_loading));
        api.getNewsList(newsType, new Observer<NewsListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("index/old/newsListByNewsType", d);
            }

            @Override
            public void onNext(NewsListEntity entity) {
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                // The dialog and the refresh indicator are both ended before the code is checked,
                // so neither keeps running after any reply code.
                view.stopRefreshing();
                if (entity.code < 0) {
                    ToastUtils.showLong(entity.msg);
                } else if (entity.code == 1) {
                    view.showNewsList(entity.data);
                } else if (entity.code == 0) {
                    ToastUtils.showLong(entity.msg);
                    LogoutHelper.goToLogin(view);
                } else {
                    ToastUtils.showShort(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Mirrors onNext: the dialog and refresh stop only while the view exists, but the
                // fixed failure toast shows regardless.
                if (!CommonUtil.isActivityGone(view)) {
                    view.dismissDialog();
                    view.stopRefreshing();
                }
                ToastUtils.showShort("获取资讯列表失败");
                // "" + avoids passing a null message straight to Log.e.
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("index/old/newsListByNewsType");
            }
        });
    }
}
