/*
 * Bundles four lists in one data object: banners, two separate NewsBean lists, news and news2, and
 * notices.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.veltevik.intelligentpensionplatform.bean.BannerBean;
import com.veltevik.intelligentpensionplatform.bean.NewsBean;
import com.veltevik.intelligentpensionplatform.bean.NoticeBean;

import java.util.List;

public class HomeUniteEntity extends BaseEntity {
    public HomeUniteBean data;

    /**
     * Each list is filled independently, so any one of them may be absent while the others are
     * present.
     */
    public static class HomeUniteBean {
        public List<BannerBean> banner;
        public List<NewsBean> news;
        public List<NewsBean> news2;
        public List<NoticeBean> notice;
    }
}
