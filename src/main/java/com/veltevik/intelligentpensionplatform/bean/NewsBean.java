/*
 * News item for a multi-type list. getItemType returns styleType, so the adapter chooses each
 * row's layout from styleType; newsType and the NEWS_TYPE_* constants (1, 2, 3) play no part in
 * that choice.
 */
package com.veltevik.intelligentpensionplatform.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewsBean implements MultiItemEntity {
    public static final int NEWS_TYPE_MIX = 1;
    public static final int NEWS_TYPE_WORDS = 2;
    public static final int NEWS_TYPE_IMGS = 3;

    public int id;
    public int newsType;
    public String title;
    public String content;
    public String contentHtml;
    public long createTime;
    public boolean isTop;
    public int lookNum;
    public int styleType;//列表item类型
    public String listImg;
    public String newsPictureUrl2;
    public String newsPictureUrl3;
    public String newsSources;

    public boolean isShowMore;

    @Override
    public int getItemType() {
        return styleType;
    }
}
