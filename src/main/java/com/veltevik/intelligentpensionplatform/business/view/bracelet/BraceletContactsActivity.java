/*
 * Shows and edits the contact list of the device whose id arrives in "EXTRA_KEY_ID2". The contacts
 * list is shared with BraceletContactsAdapter, so every change here goes through setContacts,
 * which refills that list, appends one footer item for the add row, and redraws. The right title
 * button makes the existing contacts editable, the add row appends a blank editable contact, and
 * the delete link removes one. Submit joins the filled-in names and phones with CommonUtil.join
 * and sends them to the presenter.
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

import app.core.CommonUtil;
import app.bracelet.BraceletContactsPresenter;

import java.util.ArrayList;
import java.util.List;

public class BraceletContactsActivity extends TitleActivity<BraceletContactsPresenter> {

    /**
     * This is the same list object that is passed to the adapter in initRecyclerView. It is
     * cleared and refilled, never replaced, so the adapter keeps seeing it. After setContacts has
     * run, the last element is the footer.
     */
    public List<BraceletContactsBean> contacts = new ArrayList<>();

    @BindView(R.id.rv_contacts)
    public RecyclerView rvContacts;
    @BindView(R.id.btn_submit)
    public Button btn_submit;

    public BraceletContactsAdapter adapter;
    public String braceletId;

    @Override
    public int getContentLayoutId() {
        return R.layout.ac_bracelet_contacts;
    }

    @Override
    public BraceletContactsPresenter createPresenter() {
        return new BraceletContactsPresenter();
    }

    @Override
    public void initData() {
        // A missing or empty id closes the screen before any view setup or load request.
        braceletId = getIntent().getStringExtra("EXTRA_KEY_ID2");
        if (TextUtils.isEmpty(braceletId)) {
            finish();
            return;
        }
        setTitleText("联系人");
        // The right title button is reused as a plain-text edit button, so the typeface is cleared
        // and a fixed text size is set.
        ftv_right.setTypeface(null);
        ftv_right.setText("编辑");
        ftv_right.setVisibility(View.VISIBLE);
        ftv_right.setTextSize(14);

        initRecyclerView();
        // initRecyclerView runs first, so the adapter exists before any loaded data is shown
        // through it.
        presenter.getContacts(braceletId);
    }

    @OnClick({R.id.btn_submit, R.id.ftv_right})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ftv_right:
                editExistingContacts();
                break;
            case R.id.btn_submit:
                submitContacts();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a toast only; the list and its edit state are left as they are.
     */
    public void showModifySuccess() {
        ToastUtils.showShort("修改成功");
    }

    /**
     * Marks every contact editable and deletable, then appends one blank contact unless there are
     * already 10. At 10, a toast reports the limit and nothing is added. Example: 3 contacts
     * become 4 contact rows plus the footer. The items go into a new list because setContacts
     * clears this.contacts before copying from its argument.
     */
    public final void enterEditMode() {
        ArrayList<BraceletContactsBean> editItems = new ArrayList<>();
        for (BraceletContactsBean bean : contacts) {
            if (bean.itemType == BraceletContactsBean.TYPE_CONTACT) {
                bean.isEdit = true;
                bean.isErasable = true;
                editItems.add(bean);
            }
        }
        if (editItems.size() == 10) {
            ToastUtils.showShort("最多可以填加10位联系人");
        } else {
            BraceletContactsBean add = new BraceletContactsBean();
            add.itemType = BraceletContactsBean.TYPE_CONTACT;
            add.isEdit = true;
            add.isErasable = true;
            editItems.add(add);
        }
        btn_submit.setVisibility(View.VISIBLE);
        setContacts(editItems);
    }

    /**
     * Same as enterEditMode but without the blank contact. Filtering by TYPE_CONTACT drops the old
     * footer so that setContacts can append a new one.
     */
    public final void editExistingContacts() {
        List<BraceletContactsBean> existingItems = new ArrayList<>();
        for (BraceletContactsBean bean : contacts) {
            if (bean.itemType == BraceletContactsBean.TYPE_CONTACT) {
                bean.isEdit = true;
                bean.isErasable = true;
                existingItems.add(bean);
            }
        }
        btn_submit.setVisibility(View.VISIBLE);
        setContacts(existingItems);
    }

    public final void initRecyclerView() {
        rvContacts.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvContacts.setLayoutManager(layoutManager);
        adapter = new BraceletContactsAdapter(contacts);
        rvContacts.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        // Child clicks come from the views the adapter registers with addOnClickListener: ll_add
        // on the footer and tv_delete on each contact row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.ll_add) {
                    enterEditMode();
                } else if (view.getId() == R.id.tv_delete) {
                    deleteContact(i);
                }
            }
        });
    }

    /**
     * Copies the given items into the shared list, so the caller's list is not kept. When exactly
     * one contact remains, its delete link is hidden. A footer is then appended and the whole list
     * is redrawn. Null or empty input leaves only the footer.
     */
    public void setContacts(List<BraceletContactsBean> contacts) {
        this.contacts.clear();
        if (contacts != null && contacts.size() > 0) {
            this.contacts.addAll(contacts);
        }
        if (this.contacts.size() == 1) {
            this.contacts.get(0).isErasable = false;
        }
        BraceletContactsBean bean = new BraceletContactsBean();
        bean.itemType = BraceletContactsBean.TYPE_FOOTER;
        this.contacts.add(bean);
        adapter.notifyDataSetChanged();
    }

    // 删除
    public final void deleteContact(int i) {
        // Removing the contact first keeps the footer at the end, so the next line removes the
        // footer. Example: [A, B, footer] with i = 0 becomes [B, footer], then [B]; setContacts
        // then adds a new footer.
        contacts.remove(i);
        contacts.remove(contacts.size() - 1);//减去【添加新联系人】
        // A copy is needed because setContacts clears this.contacts before adding the given items;
        // passing the list itself would empty it.
        List<BraceletContactsBean> items = new ArrayList<>();
        items.addAll(contacts);
        setContacts(items);
    }

    //保存联系人
    public final void submitContacts() {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> phones = new ArrayList<>();

        // Stops one short of the end to skip the footer. Rows missing a name or a phone are
        // skipped without any notice, so both lists stay the same length and pair up by index.
        for (int i = 0; i < contacts.size() - 1; i++) {
            BraceletContactsBean contact = contacts.get(i);
            if (!TextUtils.isEmpty(contact.name) && !TextUtils.isEmpty(contact.phone)) {
                names.add(contact.name);
                phones.add(contact.phone);
            }
        }
        // No row had both a name and a phone, so a toast asks for complete details and nothing is
        // sent.
        if (names.isEmpty()) {
            ToastUtils.showShort("请填写完整信息");
            return;
        }
        String[] nameArray = names.toArray(new String[names.size()]);
        String[] phoneArray = phones.toArray(new String[phones.size()]);
        // Each array becomes a single string, and matching positions in the two strings belong to
        // the same contact.
        String strName = CommonUtil.join(nameArray);
        String strPhone = CommonUtil.join(phoneArray);

        presenter.setContacts(braceletId, strName, strPhone);
    }
}
