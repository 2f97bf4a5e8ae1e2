/*
 * Holds a page of news rows with a total; each NewsListBean reports its styleType as the item type
 * for the multi-item list adapter.
 */
package com.veltevik.intelligentpensionplatform.network.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NewsListEntity1 extends BaseEntity {
    public static final int NEWS_TYPE_WORDS = 1;//文字
    public static final int NEWS_TYPE_MIX = 2;//混合
    public static final int NEWS_TYPE_IMGS = 3;//图片
    public int total;
    public List<NewsListBean> data;

    /**
     * Besides text and dates, each row holds up to three image URLs and an isShowMore flag that
     * defaults to false.
     */
    public static class NewsListBean implements MultiItemEntity {
        public int id;
        public String title;
        public String content;
        public String newsDate;
        public int lookNum;
        public String listImg;
        public String newsPictureUrl2;
        public String newsPictureUrl3;
        public boolean isShowMore;
        public int styleType;

        /**
         * Returns styleType unchanged, so a row with styleType 3 binds with the layout registered
         * for NEWS_TYPE_IMGS, and a row left at 0 matches none of the three constants.
         */
        @Override
        public int getItemType() {
            return styleType;
        }
    }
}
