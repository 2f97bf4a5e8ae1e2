/*
 * Lets the user view and edit up to three SOS contacts for one bracelet. Every edit ends in
 * setContacts, which appends a footer item (the add row) to the list shared with the adapter, and
 * saveContacts relies on this by skipping the last entry. Editing marks contact rows editable and
 * erasable, adding appends an empty editable row, and deleting rebuilds the list without the
 * chosen row. Submit joins the filled-in names and phones and hands them to the presenter with the
 * device code.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.BraceletContactsBean;

import app.bracelet.SosContactsPresenter;
import app.core.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class BraceletSosContactsActivity extends TitleActivity<SosContactsPresenter> {

    @BindView(R.id.rv_contacts)
    public RecyclerView rvContacts;

    @BindView(R.id.btn_submit)
    public Button btn_submit;

    public BraceletContactsAdapter contactsAdapter;

    public List<BraceletContactsBean> contacts = new ArrayList<>();

    public String deviceCode;


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_bracelet_contacts;
    }

    @Override
    public void initData() {
        // Without a device code there is nothing to load or save, so the screen closes.
        deviceCode = getIntent().getStringExtra("EXTRA_KEY_ID2");
        if (TextUtils.isEmpty(deviceCode)) {
            finish();
            return;
        }

        setTitleText("SOS联系人");

        // The right-hand title control becomes a plain-text edit button; setTypeface(null) falls
        // back to the default face so the word shows as normal text.
        ftv_right.setTypeface(null);
        ftv_right.setText("编辑");
        ftv_right.setVisibility(View.VISIBLE);
        ftv_right.setTextSize(14);

        initRecyclerView();

        presenter.getSosContacts(deviceCode);
    }

    @Override
    public SosContactsPresenter createPresenter() {
        return new SosContactsPresenter();
    }

    @OnClick({R.id.btn_submit,R.id.ftv_right})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                saveContacts();
                break;
            case R.id.ftv_right:
                enterEditMode();
                break;
        }
    }

    public final void initRecyclerView() {
        rvContacts.setNestedScrollingEnabled(false);
        rvContacts.setLayoutManager(new LinearLayoutManager(this));

        contactsAdapter = new BraceletContactsAdapter(contacts);
        rvContacts.setAdapter(contactsAdapter);

        contactsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // ll_add adds an empty row, and tv_delete removes the row at the clicked position.
        contactsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.ll_add) {
                    addContact(BraceletSosContactsActivity.this);
                }else if(view.getId() == R.id.tv_delete) {
                    deleteContact(BraceletSosContactsActivity.this,position);
                }
            }
        });
    }


    public final void enterEditMode() {
        // Only real contacts are copied; the old footer is dropped here and setContacts appends a
        // fresh one.
        List<BraceletContactsBean> tempList = new ArrayList<>();

        for(BraceletContactsBean bean : contacts) {
            if(bean.itemType == BraceletContactsBean.TYPE_CONTACT) {
                bean.isEdit = true;
                bean.isErasable = true;

                tempList.add(bean);
            }
        }

        // The submit button is shown once editing starts.
        btn_submit.setVisibility(View.VISIBLE);

        setContacts(tempList);
    }


    public void setContacts(List<BraceletContactsBean> pbs) {
        contacts.clear();
        // Null or empty input leaves only the footer, giving an empty list with just the add row.
        if (pbs != null && pbs.size() > 0) {
            contacts.addAll(pbs);
        }

        // A lone contact is marked not erasable; with two or more, the flags set by the caller
        // stand.
        if(contacts.size() == 1) {
            contacts.get(0).isErasable = false;
        }

        BraceletContactsBean addBean = new BraceletContactsBean();
        addBean.itemType = BraceletContactsBean.TYPE_FOOTER;
        contacts.add(addBean);

        contactsAdapter.notifyDataSetChanged();
    }


    public final void saveContacts() {
        List<String> names = new ArrayList<>();
        List<String> phones = new ArrayList<>();

        // The loop stops one short of the end to skip the footer; rows with a blank name or phone
        // are dropped, and each name and phone are added together so both lists stay aligned by
        // index.
        for (int i = 0; i < contacts.size() - 1; i++) {
            BraceletContactsBean contact = contacts.get(i);
            if (!TextUtils.isEmpty(contact.name) && !TextUtils.isEmpty(contact.phone)) {
                names.add(contact.name);
                phones.add(contact.phone);
            }
        }

        // If no row is complete nothing is sent and the user is asked to fill in all fields.
        if(names.isEmpty()) {
            ToastUtils.showShort("请填写完整信息");
            return;
        }

        String[] nameTemp = names.toArray(new String[names.size()]);
        String[] phoneTemp = phones.toArray(new String[phones.size()]);

        // Each list becomes one string via CommonUtil.join; because rows were filtered in pairs,
        // two complete rows give two names and two phones in the same order.
        String name = CommonUtil.join(nameTemp);
        String phone = CommonUtil.join(phoneTemp);

        presenter.setSosContacts(deviceCode,name,phone);
    }

    public void onSosContactsSet() {
        ToastUtils.showShort("修改成功");
    }

    /**
     * The static helpers let the anonymous listener reach the instance methods through the
     * activity passed in.
     */
    public static void addContact(BraceletSosContactsActivity activity) {
        activity.addEmptyContact();
    }

    public final void addEmptyContact() {
        List<BraceletContactsBean> tempList = new ArrayList<>();

        for(BraceletContactsBean bean : contacts) {
            if(bean.itemType == BraceletContactsBean.TYPE_CONTACT) {
                bean.isEdit = true;
                bean.isErasable = true;

                tempList.add(bean);
            }
        }

        // Three existing contacts is the limit: a toast is shown and no row is added, but the list
        // is still rebuilt in edit mode.
        if(tempList.size() == 3) {
            ToastUtils.showShort("最多可以填加3位SOS联系人");
        }else {
            BraceletContactsBean addBean = new BraceletContactsBean();
            addBean.itemType = BraceletContactsBean.TYPE_CONTACT;
            addBean.isEdit = true;
            addBean.isErasable = true;
            tempList.add(addBean);
        }

        btn_submit.setVisibility(View.VISIBLE);

        setContacts(tempList);
    }


    public static void deleteContact(BraceletSosContactsActivity activity,int position) {
        activity.removeContact(position);
    }


    public final void removeContact(int position) {
        // Removes the tapped row, then the footer, which is always last, so only contacts remain
        // before setContacts appends a new footer. Example: [A, B, footer] at position 0 becomes
        // [B, footer], then [B], then [B, footer] with B marked not erasable.
        contacts.remove(position);
        contacts.remove(contacts.size() - 1);

        List<BraceletContactsBean> tempList = new ArrayList<>();
        // A copy is needed because setContacts clears contacts before adding pbs; passing contacts
        // itself would leave it empty.
        tempList.addAll(contacts);

        setContacts(tempList);
    }

}
