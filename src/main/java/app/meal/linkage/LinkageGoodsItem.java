/*
 * Row model for the grouped goods list. A LinkageGoodsItem is either a header row carrying only
 * its header string or a content row wrapping a GoodsInfo, which adds quantity, name, spec and the
 * source goods object to the header and title kept by the base class.
 */
package app.meal.linkage;

import com.veltevik.intelligentpensionplatform.bean.MealGoodsBean;

import com.kunminx.linkage.bean.BaseGroupedItem;

public class LinkageGoodsItem extends BaseGroupedItem<LinkageGoodsItem.GoodsInfo> {

    public LinkageGoodsItem(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public LinkageGoodsItem(GoodsInfo info) {
        super(info);
    }

    public static class GoodsInfo extends BaseGroupedItem.ItemInfo {

        /**
         * Public and mutable, so the quantity can be changed in place without rebuilding the item.
         */
        public int count;
        /**
         * SecondaryItemBinder passes this value to the image loader as the picture source, while
         * title is what it shows as text.
         */
        public String name;
        public String spec;
        public MealGoodsBean.Goods goods;

        public GoodsInfo(String header, String title, String name, String spec, int count, MealGoodsBean.Goods goods) {
            super(header, title);
            this.count = count;
            this.name = name;
            this.spec = spec;
            this.goods = goods;
        }

        public String getSpec() {
            return spec;
        }

        public MealGoodsBean.Goods getGoods() {
            return goods;
        }

        public int getCount() {
            return count;
        }

        public String getName() {
            return name;
        }
    }
}
