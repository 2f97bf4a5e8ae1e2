/*
 * Screen for choosing one meal item, for the elderly person passed in the intent, from the eatery
 * whose service id is also passed in. initData reads both extras and asks the presenter to load
 * the service details and the goods menu. showServiceInfo and setGoodsList put those results on
 * screen. Picking an item in the linked list stores it in selectedGoods, and the order button
 * sends it to the presenter's submitJudge. placeOrder maps a type string to a meal type for
 * submitOrder, which copies service, person and item fields into an OrderBean and opens
 * ConfirmOrderActivity.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.AgedBean;
import com.veltevik.intelligentpensionplatform.bean.MealGoodsBean;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;
import com.veltevik.intelligentpensionplatform.bean.ServiceBean;
import com.kunminx.linkage.LinkageRecyclerView;

import app.core.image.GlideApp;
import app.core.image.GlideRequestBuilder;
import app.help.presenter.OrderFoodPresenter;
import app.meal.linkage.LinkageGoodsItem;
import app.meal.linkage.PrimaryItemBinder;
import app.meal.linkage.SecondaryItemBinder;

import java.util.ArrayList;
import java.util.List;

public class OrderFoodActivity extends TitleActivity<OrderFoodPresenter> {

    @BindView(R.id.iv_eatery_logo)
    public ImageView iv_eatery_logo;
    @BindView(R.id.tv_eatery_name)
    public TextView tv_eatery_name;
    @BindView(R.id.tv_eatery_time)
    public TextView tv_eatery_time;
    @BindView(R.id.tv_eatery_address)
    public TextView tv_eatery_address;
    @BindView(R.id.linkage)
    public LinkageRecyclerView linkage;
    @BindView(R.id.tvtFoodSelected)
    public TextView tvtFoodSelected;

    /**
     * Set once in initData. The screen finishes early without it, because the order button and
     * submitOrder read it.
     */
    public AgedBean aged;
    /**
     * Null until showServiceInfo receives a bean; before then the phone button does nothing.
     */
    public ServiceBean service;
    /**
     * Last item picked in the list. Each new pick replaces it, and the order button refuses to go
     * on while it is null.
     */
    private LinkageGoodsItem.GoodsInfo selectedGoods;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_order_food;
    }

    @Override
    public void initData() {
        aged = (AgedBean) getIntent().getSerializableExtra("EXTRA_KEY_CONTENT");
        if (aged == null) {
            // finish only schedules the close, so the return stops the presenter calls below from
            // running without a person.
            finish();
            return;
        }
        // A missing extra gives the default 0, which the check below treats like any non-positive
        // id, closing the screen.
        int serviceId = getIntent().getIntExtra("EXTRA_KEY_ID", 0);
        if (serviceId <= 0) {
            finish();
            return;
        }
        setTitleText("点餐");
        presenter.loadServiceDetail(serviceId);
        presenter.loadGoodsList(serviceId);
    }

    @Override
    public OrderFoodPresenter createPresenter() {
        return new OrderFoodPresenter();
    }

    @OnClick({R.id.tv_eatery_tel, R.id.tv_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_eatery_tel:
                if (service != null) {
                    callPhone(service.phone);
                }
                break;
            case R.id.tv_order:
                if (selectedGoods == null) {
                    ToastUtils.showShort("请选择餐品");
                    return;
                }

                // The second argument is the picked item's count value, the same value submitOrder
                // later stores as goodsId.
                presenter.submitJudge(aged.id, selectedGoods.getCount());
                break;
        }
    }

    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    public void placeOrder(String type) {
        // Types "1" and "2" become meal types 1 and 2. Anything else, including null, only shows a
        // toast saying the item was already ordered today.
        if ("1".equals(type)) {
            submitOrder(1);
        } else if ("2".equals(type)) {
            submitOrder(2);
        } else {
            ToastUtils.showLong("抱歉您今天已经点过此商品，无法再次下单");
        }
    }

    public void setGoodsList(List<MealGoodsBean> list) {
        if (list == null)
            return;

        // A flat list that mixes one header entry per group with that group's goods. For two
        // groups with 2 and 3 goods it holds 2 headers and 5 items, 7 entries in all.
        List itemList = new ArrayList<>();
        for (MealGoodsBean bean : list) {
            // The header text is the group name and remark joined by a full-width colon, and each
            // goods entry carries the same text as its group.
            String typeName = bean.name + "：" + bean.remark;
            itemList.add(new LinkageGoodsItem(true, typeName));
            for (MealGoodsBean.Goods goods : bean.goods) {
                itemList.add(new LinkageGoodsItem(new LinkageGoodsItem.GoodsInfo(goods.goodsName,
                        typeName, goods.url, goods.content, goods.id, goods)));
            }
        }
        SecondaryItemBinder secondaryItemBinder = new SecondaryItemBinder();
        secondaryItemBinder.setOnFoodSelectedListener(new SecondaryItemBinder.OnFoodSelectedListener() {

            @Override
            public void onFoodSelected(LinkageGoodsItem.GoodsInfo goodsInfo) {
                // The label and the stored pick change together, so the text always names what the
                // order button will submit.
                selectedGoods = goodsInfo;
                tvtFoodSelected.setText(String.format("已选择：%s", goodsInfo.getTitle()));
            }
        });
        linkage.init(itemList, new PrimaryItemBinder(), secondaryItemBinder);
        // false keeps the secondary items in a single-column list rather than a grid.
        linkage.setGridMode(false);
    }

    public void showServiceInfo(ServiceBean bean) {
        service = bean;
        if (service != null) {
            GlideRequestBuilder<Drawable> request = GlideApp.with(this).load(service.logoImage);
            // The same default image shows while the logo loads and again if it fails.
            request.setErrorResource(R.mipmap.moren);
            request.setPlaceholder(R.mipmap.moren);
            request.into(iv_eatery_logo);

            tv_eatery_time.setText("正在营业");
            tv_eatery_name.setText(service.organName);
            tv_eatery_address.setText("地址：" + service.address);
        } else {
            // A null bean leaves no eatery to order from, so the screen closes after the toast.
            ToastUtils.showLong("获取商家信息失败");
            finish();
        }
    }

    /**
     * Reads service, aged and selectedGoods without null checks, so it needs the service details
     * to have loaded and an item to have been picked.
     */
    public final void submitOrder(int mealType) {
        OrderBean orderBean = new OrderBean();
        orderBean.mealType = mealType;
        orderBean.bmcId = service.id;
        orderBean.orgAddress = service.address;
        orderBean.orgName = service.organName;
        orderBean.isDist = service.isDist;
        orderBean.pointPhone = service.phone;

        orderBean.oldId = aged.id;
        orderBean.oldName = aged.name;
        orderBean.oldPhone = aged.phone;
        orderBean.defaultAddress = aged.defaultAddress;

        orderBean.goodsId = selectedGoods.getCount();
        orderBean.goodsMoney = selectedGoods.getGoods().money;
        orderBean.goodsImg = selectedGoods.getName();
        orderBean.goodsContent = selectedGoods.getSpec();
        orderBean.goodsTypeId = selectedGoods.getGoods().typeId;

        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        intent.putExtra("EXTRA_KEY_CONTENT", orderBean);
        startActivity(intent);
        // Finishing after startActivity removes this screen from the back stack, so going back
        // from confirmation skips the selection.
        finish();
    }
}
