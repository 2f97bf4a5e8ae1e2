/*
 * Holds and fills the views of one HomeMenuBean item in a transformerslayout menu. initView looks
 * up the icon and title in the item view, and onBind, which relies on it having run, sets the
 * item's image resource and title for the given position. The selectedItem argument is not
 * consulted.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.HomeMenuBean;
import com.zaaach.transformerslayout.holder.Holder;

import java.util.List;

public class NavAdapterViewHolder extends Holder<HomeMenuBean> {
    public ImageView icon;
    public TextView titleView;

    public NavAdapterViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void initView(View v) {
        icon = v.findViewById(R.id.img_icon);
        // The title view must exist in the item layout used with this holder.
        titleView = v.findViewById(R.id.tv_menu_title);
    }

    @Override
    public void onBind(Context context, List<HomeMenuBean> dataList, @Nullable HomeMenuBean selectedItem, int position) {

        // position must be a valid index into dataList, otherwise get throws
        // IndexOutOfBoundsException.
        HomeMenuBean item = dataList.get(position);
        icon.setImageResource(item.imageRes);
        titleView.setText(item.title);
    }
}
