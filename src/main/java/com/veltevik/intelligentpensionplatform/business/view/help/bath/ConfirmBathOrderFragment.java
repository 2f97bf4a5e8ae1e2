/*
 * Fills in the order draft for one bath service. It shows the provider and elder details, lets the
 * user pick a service time within the next week, edit the contact phone and edit the remarks. It
 * prices the order from an AgedSubsidyBean given to applySubsidy, which sets the meal type,
 * subsidy and totalMoney and pushes the total to ConfirmBathOrderActivity. initView starts the
 * subsidy lookup. collectOrder writes the chosen time, phone, remarks and money into orderBean,
 * and returns null until a time has been picked.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.bath;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.AgedSubsidyBean;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;
import com.veltevik.intelligentpensionplatform.business.view.help.ConfirmOrderBaseFragment;
import com.veltevik.intelligentpensionplatform.business.view.help.InputDialog;

import app.core.DateUtil;
import app.core.DatePickerFactory;
import app.pension.core.business.presenter.help.bath.ConfirmWashOrderFragmentPresenter;

import java.util.Calendar;
import java.util.Date;

public class ConfirmBathOrderFragment extends ConfirmOrderBaseFragment<ConfirmWashOrderFragmentPresenter>  {

    /**
     * Defaults to now, but is copied into the order only after the picker has set timeSelected;
     * showTimePicker opens the picker on this value.
     */
    public Calendar serviceTime = Calendar.getInstance();
    public boolean timeSelected = false;

    public TimePickerView timePicker;

    public static ConfirmBathOrderFragment newInstance(OrderBean bean) {
        // The draft goes through the constructor rather than a Bundle, so the fragment works on
        // the activity's own OrderBean object.
        return new ConfirmBathOrderFragment(bean);
    }

    /**
     * No-argument constructor for fragment recreation. In that case orderBean stays unset until
     * something assigns it.
     */
    public ConfirmBathOrderFragment() {
    }

    public ConfirmBathOrderFragment(OrderBean bean) {
        orderBean = bean;
    }

    @Override
    public ConfirmWashOrderFragmentPresenter createPresenter() {
        return new ConfirmWashOrderFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_confirm_bath_order;
    }

    @Override
    public void initView(View view) {
        // Order info is filled before the subsidy lookup, which needs orderBean.idCard and
        // orderBean.serveType.
        showOrderInfo();
        initTimePicker();
        // Without a draft there is no idCard or serveType to query, so the subsidy lookup is
        // skipped.
        if (orderBean == null) return;
        presenter.getAgedSubsidy(orderBean.idCard, orderBean.serveType);
    }

    @Override
    public OrderBean collectOrder() {
        if (!timeSelected) {
            ToastUtils.showLong("请选择服务时间！");
            return null;
        } else orderBean.helpTime = serviceTime.getTimeInMillis();
        // A blank phone field keeps the phone copied from the elder's record.
        if (!TextUtils.isEmpty(tv_phone.getText())) orderBean.oldPhone = tv_phone.getText().toString().trim();
        orderBean.remark = tv_remarks.getText().toString().trim();
        // These are the values applySubsidy last computed.
        orderBean.subsidyMoney = subsidy;
        orderBean.money = totalMoney;
        // The service address sent is the provider's address, not the elder's default address.
        orderBean.address = orderBean.orgAddress;
        orderBean.item = "助浴";

        return orderBean;
    }

    public final void initTimePicker() {
        Calendar now = Calendar.getInstance();
        Calendar max = Calendar.getInstance();
        // 3600000 ms per hour times 24 times 7 puts the upper bound exactly seven days after now,
        // 604,800,000 ms later.
        max.setTimeInMillis(now.getTimeInMillis() + 3600000L * 24 * 7); // 最长选择一周后时间
        timePicker = DatePickerFactory.createDatePickerInRange(getContext(),
                now,
                max,
                "选择服务时间",
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        serviceTime.setTime(date);
                        tv_time.setText(DateUtil.format(DateUtil.FORMAT_MD_HM, date.getTime()));
                        // Only this picker callback sets the flag that collectOrder checks.
                        timeSelected = true;
                    }
                }).build();
    }

    public void applySubsidy(AgedSubsidyBean bean) {
        monthlyMoney = bean.yM;
        yzMonthlyMoney = bean.yzM;
        subsidyList = bean.subsidy;
        // Meal type 1 needs both monthlyMoney and yzMonthlyMoney above zero; otherwise the order
        // is type 2 with no subsidy.
        if (monthlyMoney > 0 && yzMonthlyMoney > 0) {
            orderBean.mealType = 1;
            tv_meal_type.setText(orderBean.getMealType());
        } else {
            orderBean.mealType = 2;
            tv_meal_type.setText(orderBean.getMealType());
            subsidy = 0;
        }

        // Only the first entry counts. Its valueName becomes the subsidy and its itemMoney the
        // price, but a subsidy above either monthly value drops the order back to type 2 with no
        // subsidy. For example, with yM 100, yzM 80, valueName 20 and itemMoney 50, the order is
        // type 1 with a total of 30; with valueName 90 it becomes type 2 with a total of 50.
        if (subsidyList != null && !subsidyList.isEmpty()) {
            subsidy = subsidyList.get(0).valueName;
            foodPrice = subsidyList.get(0).itemMoney;
            if (subsidy > monthlyMoney || subsidy > yzMonthlyMoney) {
                orderBean.mealType = 2;
                tv_meal_type.setText(orderBean.getMealType());
                subsidy = 0;
            }
        }

        tv_food_price.setText("￥" + String.format("%.1f", foodPrice));
        tv_subsidy_price.setText("-" + String.format("%.1f", subsidy) + "元");
        // With an empty list, foodPrice keeps its earlier value, and the total is that price minus
        // whatever subsidy remains.
        totalMoney = foodPrice -   subsidy;
        // When the host is another activity, the total is kept only in totalMoney.
        if (getActivity() instanceof ConfirmBathOrderActivity) {
            ((ConfirmBathOrderActivity) getActivity()).showFoodPrice(totalMoney);
        }
    }

    public final void showOrderInfo() {
        if (orderBean == null) return;
        tv_service_address.setText("地址：" + orderBean.orgAddress);
        tv_phone.setText(orderBean.oldPhone);
        tv_eatery_name.setText(orderBean.orgName);
    }

    public final void showPhoneInput() {
        new InputDialog("请输入预留手机号",
                getContext(),
                1,
                new InputDialog.InputListener() {
                    @Override
                    public void onConfirm(String content) {
                        // An empty entry leaves the current phone unchanged.
                        if (!TextUtils.isEmpty(content)) {
                            tv_phone.setText(content);
                        }
                    }
                }).show();
    }

    public final void showRemarkInput() {
        new InputDialog("请输入备注信息",
                tv_remarks.getText().toString().trim(),
                getContext(),
                new InputDialog.InputListener() {
                    @Override
                    public void onConfirm(String content) {
                        // Unlike the phone, an empty entry here clears the remarks.
                        tv_remarks.setText(content);
                    }
                }).show();
    }

    public final void showTimePicker() {
        // Opening on serviceTime shows the last pick, or now if nothing has been picked yet.
        timePicker.setDate(serviceTime);
        timePicker.show(true);
    }

    @OnClick({R.id.edit_phone_view, R.id.time_view, R.id.tv_remarks, R.id.edit_remark_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_phone_view:
                showPhoneInput();
                break;
            case R.id.time_view:
                showTimePicker();
                break;
            case R.id.edit_remark_view:
            // Both the remarks text and its edit button open the same dialog, which starts with
            // the current remarks.
            case R.id.tv_remarks:
                showRemarkInput();
                break;
            default:
        }
    }

    @BindView(R.id.tv_service_address)
    public TextView tv_service_address;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.tv_eatery_name)
    public TextView tv_eatery_name;
    @BindView(R.id.tv_food_price)
    public TextView tv_food_price;
    @BindView(R.id.tv_remarks)
    public TextView tv_remarks;
    @BindView(R.id.tv_subsidy_price)
    public TextView tv_subsidy_price;
    @BindView(R.id.tv_meal_type)
    public TextView tv_meal_type;
}
