package app.network.api;

import com.veltevik.intelligentpensionplatform.network.entity.HomeUniteEntity;
import com.veltevik.intelligentpensionplatform.network.entity.NewsEntity;
import com.veltevik.intelligentpensionplatform.network.entity.NewsListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.NoticeEntity;
import com.veltevik.intelligentpensionplatform.network.entity.NoticeListEntity;

import h.a.g_2;

import java.util.Map;

import app.annotation.m_2;
import app.annotation.v;

/**
 * 首页公告
 */

public interface HomeNoticeApi {
    /**
     * 请求首页数据
     */
    @t.z.e
    @m_2
    g_2<HomeUniteEntity> requestHomeUnite(@v String url, @t.z.d Map<String, String> params);

    /**
     * 请求公告
     */
    @t.z.e
    @m_2
    g_2<NoticeEntity> requestNotice(@v String url, @t.z.d Map<String, String> params);

    /**
     * 请求新闻
     */
    @t.z.e
    @m_2
    g_2<NewsEntity> requestNews(@v String url, @t.z.d Map<String, String> params);

    /**
     * 请求公告-列表
     */
    @t.z.e
    @m_2
    g_2<NoticeListEntity> requestNoticeList(@v String url, @t.z.d Map<String, String> params);

    /**
     * 请求新闻-列表
     */
    @t.z.e
    @m_2
    g_2<NewsListEntity> requestNewsList(@v String url, @t.z.d Map<String, String> params);
}
