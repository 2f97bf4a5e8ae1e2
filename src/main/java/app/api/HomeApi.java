/*
 * Fetches home-screen content (the protocol and privacy texts, the index data, and news and notice
 * details and lists) using the same pattern as the other API classes here. Each method builds a
 * map from defaultParams(), adds the optional non-empty caller values or a fixed id, calls the
 * Retrofit service with a relative path, and delivers the result to the observer on the main
 * thread after running on the IO scheduler.
 */
package app.api;

import android.text.TextUtils;

import app.core.ApiClient;
import app.request.params.RequestParams;

import com.veltevik.intelligentpensionplatform.network.entity.HomeUniteEntity;
import com.veltevik.intelligentpensionplatform.network.entity.NewsEntity;
import com.veltevik.intelligentpensionplatform.network.entity.NewsListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.NoticeEntity;
import com.veltevik.intelligentpensionplatform.network.entity.NoticeListEntity;

import io.reactivex.Observer;

import java.util.Map;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能：首页相关
 */

public class HomeApi extends RequestParams {

    /**
     * Final Retrofit proxy, created once in the constructor and used by every method here.
     */
    public final app.network.api.HomeNoticeApi api;

    public HomeApi() {
        api = ApiClient.getInstance().getRetrofit().create(app.network.api.HomeNoticeApi.class);
    }

    /**
     * 查看协议
     */
    public void getAppProtocol(Observer<NoticeEntity> observer) {
        // The id is always the fixed string "1", and the caller cannot change it. Only the path
        // tells this request apart from getAppPrivacy.
        Map<String, String> params = defaultParams();
        params.put("id", "1");
        api.requestNotice("appProPri/getAppProtocol", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 首页信息
     */
    public void getHomeIndex(Observer<HomeUniteEntity> observer) {
        // No parameters are added beyond the defaults. The whole reply arrives as one
        // HomeUniteEntity.
        Map<String, String> params = defaultParams();
        api.requestHomeUnite("index/old", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 新闻详情
     */
    public void getNewsDetail(String newsId, Observer<NewsEntity> observer) {
        Map<String, String> params = defaultParams();
        // A null or empty newsId leaves the key out, and the request is still sent.
        if (!TextUtils.isEmpty(newsId)) params.put("newsId", newsId);
        api.requestNews("index/newsDetail", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 新闻列表
     */
    public void getNewsList(String newsType, Observer<NewsListEntity> observer) {
        Map<String, String> params = defaultParams();
        // newsType is an optional filter. When it is empty, the request carries only the default
        // parameters.
        if (!TextUtils.isEmpty(newsType)) params.put("newsType", newsType);
        api.requestNewsList("index/old/newsListByNewsType", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 公告详情
     */
    public void getNoticeDetail(String noticeId, Observer<NoticeEntity> observer) {
        Map<String, String> params = defaultParams();
        // This uses the same service method and entity type as getAppProtocol, with a different
        // path and a noticeId key instead of id.
        if (!TextUtils.isEmpty(noticeId)) params.put("noticeId", noticeId);
        api.requestNotice("index/noticeDetail", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 公告列表
     */
    public void getNoticeList(String pageNum, String pageSize, Observer<NoticeListEntity> observer) {
        Map<String, String> params = defaultParams();
        // The paging values are strings, sent as given and each only when non-empty. The caller
        // can therefore leave out either one, and no numeric check is made here.
        if (!TextUtils.isEmpty(pageNum)) params.put("pageNum", pageNum);
        if (!TextUtils.isEmpty(pageSize)) params.put("pageSize", pageSize);
        api.requestNoticeList("index/old/noticeList", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查看隐私政策
     */
    public void getAppPrivacy(Observer<NoticeEntity> observer) {
        Map<String, String> params = defaultParams();
        // This sends the same fixed id "1" as getAppProtocol, so the path alone selects the
        // privacy text.
        params.put("id", "1");
        api.requestNotice("appProPri/getAppPrivacy", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
