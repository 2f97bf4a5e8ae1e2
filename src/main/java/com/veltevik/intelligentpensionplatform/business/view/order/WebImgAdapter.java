/*
 * Shows web images in a grid. Each cell's height is set from the grid manager's width, and each
 * item's imgUrl is loaded into its image view, with a default picture shown while loading and on
 * error.
 */
package com.veltevik.intelligentpensionplatform.business.view.order;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.WebImgBean;

import app.core.image.GlideApp;
import app.core.image.GlideRequestBuilder;

import java.util.List;

public class WebImgAdapter extends BaseQuickAdapter<WebImgBean, BaseViewHolder> {

    public GridLayoutManager layoutManager;

    public WebImgAdapter(int layoutResId, GridLayoutManager layoutManager, @Nullable List<WebImgBean> data) {
        super(layoutResId, data);
        this.layoutManager = layoutManager;
    }

    @Override
    public void convert(BaseViewHolder helper, WebImgBean item) {
        ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
        int width = layoutManager.getWidth();
        int spanCount = layoutManager.getSpanCount();
        // Cell size is the grid width split by span count, less padding and margin on both sides.
        // For example, width 1000 with 4 spans, padding 10 and margin 5 gives 250 - 20 - 10 = 220.
        // The cast requires the item's layout params to be margin params.
        int itemWidth = width / spanCount - helper.itemView.getPaddingLeft() * 2 - ((ViewGroup.MarginLayoutParams) params).leftMargin * 2;
        // Only the height is set from the computed width; the cell's width is left to the layout.
        params.height = itemWidth;
        ImageView imageView = helper.getView(R.id.iv_image);
        GlideRequestBuilder<Drawable> builder = GlideApp.with(mContext).load(item.imgUrl);
        builder.placeholder(R.drawable.default_image);
        builder.error(R.drawable.default_image);
        builder.into(imageView);
    }
}
