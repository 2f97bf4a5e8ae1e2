/*
 * Profile screen: loads the account stored in ConfigStore and shows its icon, name and id-card
 * number, plus six label/value rows in a vertical list. initData must set up the list before
 * loading, because loadAccountInfo adds rows to the list infoAdapter wraps and then calls
 * notifyDataSetChanged on that adapter. If no account is stored, the method returns early and
 * every view keeps its layout default. The screen uses no presenter.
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

public class MineInfoActivity extends TitleActivity {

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
     * The list given to infoAdapter; loadAccountInfo adds rows here rather than handing the
     * adapter a new list.
     */
    public ArrayList<InfoItemBean> infoItems = new ArrayList<>();

    public MineInfoAdapter infoAdapter;

    @Override
    public void initData() {
        setTitleText("个人信息");

        // Order matters: infoAdapter only exists after this call, and the load below notifies it.
        setupRecyclerView();

        loadAccountInfo();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter, because the data comes from local storage only.
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mine_info;
    }

    public final void loadAccountInfo() {
        account = ConfigStore.getObject("OBJECT_KEY_AccountBean", AccountBean.class);
        // Missing account: nothing is bound and the list remains empty.
        if (account == null) {
            return;
        }

        // The icon request uses one drawable both as the loading placeholder and as the error
        // image.
        GlideRequestBuilder<Drawable> builder = GlideApp.with(this).load(account.icon);
        builder.setErrorResource(R.drawable.place_img_h);
        builder.setPlaceholder(R.drawable.place_img_h);
        builder.into(iv_header);
        tv_name.setText(account.name);
        tv_idCard.setText(account.idCard);

        InfoItemBean nameInfo = new InfoItemBean("姓名", account.name);
        InfoItemBean sexInfo = new InfoItemBean("性别", account.getSex());
        // For example, an age of 70 is displayed as "70岁".
        InfoItemBean ageInfo = new InfoItemBean("年龄", account.age + "岁");
        InfoItemBean phoneInfo = new InfoItemBean("联系电话", account.phone);
        InfoItemBean addressInfo = new InfoItemBean("家庭住址", account.address);
        InfoItemBean idCardInfo = new InfoItemBean("身份证号", account.idCard);

        // Rows appear in this order, and they are appended, not replacing earlier contents.
        infoItems.add(nameInfo);
        infoItems.add(sexInfo);
        infoItems.add(ageInfo);
        infoItems.add(phoneInfo);
        infoItems.add(addressInfo);
        infoItems.add(idCardInfo);
        // A single full refresh once all six rows are added.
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
