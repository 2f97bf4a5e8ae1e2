/*
 * Draws the contact list for BraceletContactsActivity with two row kinds chosen by itemType: a
 * contact row with name and phone fields and a delete link, and a footer add row. Contact rows
 * write what the user types straight back into the matching bean in the adapter's data list. That
 * list is the activity's contacts list, so submit reads the current text without querying the
 * views. Clicks on the delete link and the add row go to the activity's child-click listener.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.BraceletContactsBean;

import java.util.List;

public class BraceletContactsAdapter extends BaseMultiItemQuickAdapter<BraceletContactsBean, BaseViewHolder> {

    public BraceletContactsAdapter(@Nullable List<BraceletContactsBean> data) {
        super(data);
        // Each itemType value is mapped to its own layout; a bean's itemType decides which layout
        // and which branch of convert it gets.
        addItemType(BraceletContactsBean.TYPE_CONTACT, R.layout.item_contact);
        addItemType(BraceletContactsBean.TYPE_FOOTER, R.layout.item_bracelet_add_contact);
    }

    @Override
    public void convert(final BaseViewHolder helper, final BraceletContactsBean item) {
        switch (helper.getItemViewType()) {
            case BraceletContactsBean.TYPE_CONTACT:
                bindContactItem(helper, item);
                break;
            case BraceletContactsBean.TYPE_FOOTER:
                bindAddItem(helper, item);
                break;
        }
    }

    public final void bindContactItem(BaseViewHolder helper, BraceletContactsBean item) {
        // The position is fixed at bind time. It feeds both the serial label, where position 0
        // shows 1, and the watchers below.
        final int i = helper.getAdapterPosition();
        helper.setText(R.id.tv_contact_serial, "联系人(" + (i + 1) + ")");

        final EditText etName = helper.getView(R.id.et_bracelet_username);
        final EditText etPhone = helper.getView(R.id.ftv_contact_phone);
        TextView tvDelete = helper.getView(R.id.tv_delete);
        // The activity sets isErasable and isEdit; they control whether the delete link shows and
        // whether the fields accept input.
        if (item.isErasable) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        if (item.isEdit) {
            etName.setEnabled(true);
            etPhone.setEnabled(true);
        } else {
            etName.setEnabled(false);
            etPhone.setEnabled(false);
        }

        helper.addOnClickListener(R.id.tv_delete);

        // Row views are recycled, so the watcher an earlier bind stored in the tag is removed
        // first. Otherwise the old watcher would keep writing into another row's bean, and the
        // setText calls below would also trigger it.
        if (etName.getTag() instanceof TextWatcher) {
            etName.removeTextChangedListener((TextWatcher) etName.getTag());
        }
        if (etPhone.getTag() instanceof TextWatcher) {
            etPhone.removeTextChangedListener((TextWatcher) etPhone.getTag());
        }

        // The text is set after the old watchers are removed and before the new ones are added, so
        // filling the fields does not write back into the data.
        etName.setText(item.name);
        etPhone.setText(item.phone);

        TextWatcher nameTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes into the bean at the position captured above; mData is the list given to
                // the constructor.
                mData.get(i).name = s.toString();
            }
        };

        etName.addTextChangedListener(nameTextWatcher);
        // The tag keeps this watcher so the next bind of the same view can remove it.
        etName.setTag(nameTextWatcher);

        TextWatcher phoneTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mData.get(i).phone = s.toString();

            }
        };

        etPhone.addTextChangedListener(phoneTextWatcher);
        etPhone.setTag(phoneTextWatcher);
    }

    /**
     * The footer carries no data; only its ll_add click is registered.
     */
    public final void bindAddItem(BaseViewHolder helper, BraceletContactsBean item) {
        helper.addOnClickListener(R.id.ll_add);
    }
}
