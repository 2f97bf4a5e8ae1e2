/*
 * Turns AgedAddressBean items into item_address_list rows showing name, phone, address, a
 * one-letter avatar and a default badge. Tapping a row's edit label flags the bean as an update
 * and passes it to AddressListActivity.openAddressEditor.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.AgedAddressBean;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AgedAddressBean, BaseViewHolder> {
    /**
     * Used to reach the hosting activity from the edit click.
     */
    public Context context;
    public AddressListAdapter(Context context, @Nullable List<AgedAddressBean> data) {
        super(R.layout.item_address_list, data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, final AgedAddressBean bean) {
        helper.setText(R.id.tv_name, bean.contactName)
                .setText(R.id.tv_contact_phone, bean.contactPhone)
                .setText(R.id.tv_address_details, bean.details);
        AvatarImageView ivAvatar= helper.getView(R.id.aiv_avatar);
        // Takes the first character of contactName, so "Wang" gives "W". contactName must be
        // non-null and non-empty.
        ivAvatar.setTextAndColor(bean.contactName.substring(0,1),Color.LTGRAY);
        TextView tvDefault= helper.getView(R.id.tv_default);
        // The badge appears only for the bean whose defaults flag is set. GONE also frees its
        // space in the row.
        tvDefault.setVisibility(bean.defaults?View.VISIBLE:View.GONE);
        TextView tvEdit= helper.getView(R.id.tv_edit);
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set on the list's own bean before the context check, so it is set
                // even when no editor opens.
                bean.isUpdate=true;
                if(context instanceof AddressListActivity){
                    ((AddressListActivity)context).openAddressEditor(bean);
                }
            }
        });
    }
}
