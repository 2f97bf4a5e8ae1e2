/*
 * Binds the goods (secondary) list. Header rows show their group string cut at the full-width
 * colon, and content rows show the item title and load a picture. Tapping a row's card reports its
 * GoodsInfo to an optional listener. No footer or grid layout is supplied, since both ids are 0.
 */
package app.meal.linkage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.image.GlideApp;
import app.core.image.GlideRequestBuilder;

import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;

import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.veltevik.intelligentpensionplatform.R;

/**
 * 二级列表渲染器
 */
public class SecondaryItemBinder implements ILinkageSecondaryAdapterConfig<LinkageGoodsItem.GoodsInfo> {

    public interface OnFoodSelectedListener {
        void onFoodSelected(LinkageGoodsItem.GoodsInfo country);
    }

    public Context context;
    /**
     * May stay null; the click handler checks it, so taps do nothing until a listener is set.
     */
    public OnFoodSelectedListener foodSelectedListener;

    public void setOnFoodSelectedListener(OnFoodSelectedListener listener) {
        this.foodSelectedListener = listener;
    }

    @Override
    public int getLinearLayoutId() {
        return R.layout.item_linkage_food;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.item_linkage_secondary_header;
    }

    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    @Override
    public int getSpanCountOfGridMode() {
        return 3;
    }

    /**
     * 头部区域标题的 id，对应该布局文件的一个 TextView
     */
    @Override
    public int getHeaderTextViewId() {
        return R.id.secondary_header;
    }

    @Override
    public int getGridLayoutId() {
        return 0;
    }

    /**
     * 头部区域的渲染器
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<LinkageGoodsItem.GoodsInfo> item) {
        // Same cut as PrimaryItemBinder: the text before the first "：" is shown, and a header
        // without that colon makes substring throw.
        String headNum = item.header.substring(0, item.header.indexOf("："));
        ((TextView) holder.getView(getHeaderTextViewId())).setText(headNum);
    }

    /**
     * 数据项的渲染器
     */
    @Override
    public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<LinkageGoodsItem.GoodsInfo> item) {
        ((TextView) holder.getView(R.id.tv_food_title)).setText(item.info.getTitle());
        // The picture source is info.getName(), not a separate URL field; context must have been
        // set through setContext before this runs.
        GlideRequestBuilder<Drawable> builder = GlideApp.with(context).load(item.info.getName());
        // One default drawable serves both as the placeholder while loading and as the image shown
        // when the load fails.
        builder.setErrorResource(R.drawable.ic_food_default);
        builder.setPlaceholder(R.drawable.ic_food_default);
        builder.noTransition();
        builder.into((ImageView) holder.getView(R.id.iv_food_picture));
        // The click listener is reattached on every bind, so a recycled card always reports the
        // item most recently bound to it.
        holder.getView(R.id.card_food).setOnClickListener(v -> {
            if (foodSelectedListener != null) {
                foodSelectedListener.onFoodSelected(item.info);
            }
        });
    }

    /**
     * 尾部区域的渲染器
     */
    @Override
    public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<LinkageGoodsItem.GoodsInfo> item) {

    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

}
