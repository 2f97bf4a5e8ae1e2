/*
 * Fetches one news item by id through HomeApi and shows it in NewsDetailActivity. loadNewsDetail
 * opens a loading dialog. The observer stores its Disposable in RequestManager under
 * "index/newsDetail", the key pageNames lists, and removes it on completion. Besides the success
 * and toast branches, code 0 also sends the user to login.
 */
package app.presenter.news;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.business.view.news.NewsDetailActivity;
import com.veltevik.intelligentpensionplatform.network.entity.NewsEntity;

import app.api.HomeApi;
import app.core.CommonUtil;
import app.core.LogoutHelper;
import app.core.request.RequestManager;
import app.presenter.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class NewsDetailPresenter extends BasePresenter<NewsDetailActivity> {

    public final HomeApi api = new HomeApi();

    @Override
    public ArrayList<String> pageNames() {
        ArrayList<String> list = new ArrayList<>();
        list.add("index/newsDetail");
        return list;
    }

    public void loadNewsDetail(String id) {
        view.showDialog(view.getString(R.string.app_loading));
        api.getNewsDetail(id, new Observer<NewsEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                RequestManager.getInstance().add("index/newsDetail", d);
            }

            @Override
            public void onNext(NewsEntity entity) {
                if (CommonUtil.isActivityGone(view)) return;
                view.dismissDialog();
                // Order of checks: a negative code gives a long toast and 1 shows the news. Code 0
                // shows a long toast and then calls LogoutHelper.goToLogin, and anything else,
                // such as 2, gives a short toast.
                if (entity.code < 0) {
                    ToastUtils.showLong(entity.msg);
                } else if (entity.code == 1) {
                    view.showNews(entity.data);
                } else if (entity.code == 0) {
                    ToastUtils.showLong(entity.msg);
                    LogoutHelper.goToLogin(view);
                } else {
                    ToastUtils.showShort(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the dialog dismissal depends on the view; the fixed failure toast and the
                // log run in every error case.
                if (!CommonUtil.isActivityGone(view)) view.dismissDialog();
                ToastUtils.showShort("获取资讯详情失败");
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {
                RequestManager.getInstance().remove("index/newsDetail");
            }
        });
    }
}
