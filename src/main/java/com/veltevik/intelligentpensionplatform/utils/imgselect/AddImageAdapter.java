/*
 * Binds ImageItems into a grid with two layouts: type 0 for the add tile, and type 1 for a chosen
 * image that Glide loads, with a delete button. Clicks on the delete button go to the adapter's
 * child-click listener. Every cell is sized from one column of the given GridLayoutManager.
 */
package com.veltevik.intelligentpensionplatform.utils.imgselect;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;

import app.core.image.GlideApp;
import app.core.image.ImageItem;

import java.util.List;

/**
 * 图片选择网格：类型0为添加图片的条目，类型1为已选的图片，带删除按钮
 */
public class AddImageAdapter extends BaseMultiItemQuickAdapter<ImageItem, BaseViewHolder> {
    public final GridLayoutManager layoutManager;

    public AddImageAdapter(GridLayoutManager layoutManager, List<ImageItem> data) {
        super(data);
        this.layoutManager = layoutManager;
        addItemType(0, R.layout.item_add_image);
        addItemType(1, R.layout.item_select_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        // 正方形的格子，宽度为一列
        ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
        // Integer division of the manager's width by its span count, e.g. 1080 px over 4 spans
        // gives 270 px.
        params.height = layoutManager.getWidth() / layoutManager.getSpanCount();
        helper.itemView.setLayoutParams(params);
        if (item.getItemType() == 1) {
            GlideApp.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_image));
            // Only image cells register the delete button, so the add tile never reports a child
            // click for it.
            helper.addOnClickListener(R.id.iv_del);
        }
    }
}
