package app.network.api;

import com.veltevik.intelligentpensionplatform.network.entity.HomeUniteEntity;
import com.veltevik.intelligentpensionplatform.network.entity.NewsEntity;
import com.veltevik.intelligentpensionplatform.network.entity.NewsListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.NoticeEntity;
import com.veltevik.intelligentpensionplatform.network.entity.NoticeListEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Url;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;

/**
 * 首页公告
 */

public interface HomeNoticeApi {
    /**
     * 请求首页数据
     */
    @FormUrlEncoded
    @POST
    Observable<HomeUniteEntity> requestHomeUnite(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 请求公告
     */
    @FormUrlEncoded
    @POST
    Observable<NoticeEntity> requestNotice(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 请求新闻
     */
    @FormUrlEncoded
    @POST
    Observable<NewsEntity> requestNews(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 请求公告-列表
     */
    @FormUrlEncoded
    @POST
    Observable<NoticeListEntity> requestNoticeList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 请求新闻-列表
     */
    @FormUrlEncoded
    @POST
    Observable<NewsListEntity> requestNewsList(@Url String url, @FieldMap Map<String, String> params);
}
