/*
 * Shows the stored account's profile: a header image, the name, the id-card number and a list of
 * six labelled rows. initData builds the list and its adapter before loading, because
 * loadAccountInfo fills the same list the adapter was built on and then notifies it. The account
 * is read from ConfigStore under OBJECT_KEY_AccountBean. When none is stored, the views keep their
 * layout defaults and the list stays empty. No presenter is involved.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.AccountBean;
import com.veltevik.intelligentpensionplatform.bean.InfoItemBean;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import app.presenter.BasePresenter;
import app.core.ConfigStore;
import app.core.image.GlideApp;
import app.core.image.GlideRequestBuilder;

import java.util.ArrayList;

public class MineFeedbackReplyActivity extends TitleActivity {
    @BindView(R.id.iv_header)
    public ImageView iv_header;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_idCard)
    public TextView tv_idCard;
    @BindView(R.id.rv_org_info)
    public RecyclerView rvOrgInfo;

    public AccountBean account;

    /**
     * The rows behind infoAdapter, which receives this same instance in setupRecyclerView.
     */
    public ArrayList<InfoItemBean> infoItems = new ArrayList<>();

    public MineInfoAdapter infoAdapter;

    @Override
    public void initData() {
        setTitleText("个人信息");

        // Must come before the load, since infoAdapter is null until setupRecyclerView runs and
        // loadAccountInfo calls notifyDataSetChanged on it.
        setupRecyclerView();

        loadAccountInfo();
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen reads only local storage, so it has no presenter.
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mine_info;
    }

    public final void loadAccountInfo() {
        account = ConfigStore.getObject("OBJECT_KEY_AccountBean", AccountBean.class);
        // Without a stored account nothing is bound and no rows are added.
        if (account == null) {
            return;
        }

        // The same drawable is shown as the placeholder while the icon loads and as the image if
        // the load fails.
        GlideRequestBuilder<Drawable> builder = GlideApp.with(this).load(account.icon);
        builder.setErrorResource(R.drawable.place_img_h);
        builder.setPlaceholder(R.drawable.place_img_h);
        builder.into(iv_header);
        tv_name.setText(account.name);
        tv_idCard.setText(account.idCard);

        InfoItemBean nameInfo = new InfoItemBean("姓名", account.name);
        InfoItemBean sexInfo = new InfoItemBean("性别", account.getSex());
        // The age is followed by the years suffix; for example, age 70 shows as "70岁".
        InfoItemBean ageInfo = new InfoItemBean("年龄", account.age + "岁");
        InfoItemBean phoneInfo = new InfoItemBean("联系电话", account.phone);
        InfoItemBean addressInfo = new InfoItemBean("家庭住址", account.address);
        InfoItemBean idCardInfo = new InfoItemBean("身份证号", account.idCard);

        // The order of the adds is the display order: name, sex, age, phone, address, id number.
        // Rows are appended to whatever the list already holds.
        infoItems.add(nameInfo);
        infoItems.add(sexInfo);
        infoItems.add(ageInfo);
        infoItems.add(phoneInfo);
        infoItems.add(addressInfo);
        infoItems.add(idCardInfo);
        // One full refresh after all six rows are in place.
        infoAdapter.notifyDataSetChanged();
    }

    public final void setupRecyclerView() {
        rvOrgInfo.setNestedScrollingEnabled(false);
        rvOrgInfo.setLayoutManager(new LinearLayoutManager(this));
        rvOrgInfo.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        infoAdapter = new MineInfoAdapter(infoItems);
        rvOrgInfo.setAdapter(infoAdapter);
    }
}
