/*
 * Form for a treatment order. It shows the elder's default address and the provider name from the
 * OrderBean it was built with, and offers a service time within the next seven days, six service
 * labels and a remark. It asks the presenter for subsidy data using the elder's id card and
 * service type. applySubsidy receives that data, sets the meal type, subsidy and total, and pushes
 * the total to the hosting ConfirmTreatOrderActivity. collectOrder validates the form and writes
 * its values back into the same OrderBean; an address picked in AddressListActivity comes back
 * through onActivityResult.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.treat;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.donkingliang.labels.LabelsView;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.AgedAddressBean;
import com.veltevik.intelligentpensionplatform.bean.AgedSubsidyBean;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;
import com.veltevik.intelligentpensionplatform.business.view.help.AddressListActivity;
import com.veltevik.intelligentpensionplatform.business.view.help.ConfirmOrderBaseFragment;
import com.veltevik.intelligentpensionplatform.business.view.help.InputDialog;

import app.core.DateUtil;
import app.core.DatePickerFactory;
import app.pension.platform.business.presenter.help.treat.ConfirmTreatOrderFragmentPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ConfirmTreatOrderFragment extends ConfirmOrderBaseFragment<ConfirmTreatOrderFragmentPresenter> {


    @BindView(R.id.tv_aged_address)
    public TextView tv_aged_address;
    @BindView(R.id.tv_aged_name)
    public TextView tv_aged_name;
    @BindView(R.id.tv_aged_phoneNum)
    public TextView tv_aged_phoneNum;

    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.labels)
    public LabelsView labels;

    @BindView(R.id.tv_eatery_name)
    public TextView tv_eatery_name;
    @BindView(R.id.tv_food_price)
    public TextView tv_food_price;

    @BindView(R.id.tv_subsidy_price)
    public TextView tv_subsidy_price;
    @BindView(R.id.tv_meal_type)
    public TextView tv_meal_type;
    @BindView(R.id.tv_remarks)
    public TextView tv_remarks;


    /**
     * Holds the chosen service time. It starts at creation time and is also where the picker
     * opens.
     */
    public Calendar calendar = Calendar.getInstance();
    public TimePickerView timePicker;
    /**
     * Set only by the picker callback; collectOrder refuses to build an order until it is true.
     */
    public boolean timeSelected = false;

    /**
     * This constructor leaves orderBean unset, so fillAgedInfo and the subsidy load are skipped
     * when it is used.
     */
    public ConfirmTreatOrderFragment() {
    }

    public static ConfirmTreatOrderFragment newInstance(OrderBean orderBean) {
        return new ConfirmTreatOrderFragment(orderBean);
    }

    @Override
    public void initView(View view) {
        // Runs before the orderBean check because fillAgedInfo does its own null check; the picker
        // and labels do not depend on the order.
        fillAgedInfo();
        //创建选取时间组件
        createTimePicker();
        //初始化标签
        initLabels();
        if (orderBean == null) {
            return;
        }

        // The reply arrives later through applySubsidy; until then the subsidy, food price and
        // total keep whatever values they already hold.
        presenter.loadSubsidy(orderBean.idCard, orderBean.serveType);
    }


    @Override
    public OrderBean collectOrder() {
        // Checks run in order, time first and then labels. The first failure shows a toast and
        // returns null, which the activity treats as nothing to submit.
        if (!timeSelected) {
            ToastUtils.showLong("请选择服务时间！");
            return null;
        }
        //校验订单服务项目
        List<String> labels = this.labels.getSelectLabelDatas();
        // At least two labels must be selected; three or more are also accepted.
        if (labels == null || labels.size() < 2) {
            ToastUtils.showLong("请选择2个服务项");
            return null;
        }

        // Values are written onto the OrderBean the fragment was created with, so the returned
        // object is that same order.
        this.orderBean.helpTime = calendar.getTimeInMillis();
        this.orderBean.address = tv_aged_address.getText().toString().trim();
        this.orderBean.oldName = tv_aged_name.getText().toString().trim();
        this.orderBean.oldPhone = tv_aged_phoneNum.getText().toString().trim();
        this.orderBean.remark = tv_remarks.getText().toString().trim();
        // subsidy and totalMoney are the values last set by applySubsidy.
        this.orderBean.subsidyMoney = subsidy;
        this.orderBean.money = totalMoney;
        // Joins the labels with commas and no spaces: labels A and B give "A,B". The separator is
        // added only once item is non-empty.
        String item = "";
        for (String label : labels) {
            item += (TextUtils.isEmpty(item) ? "" : ",") + label;
        }
        orderBean.item = item;

        return orderBean;
    }

    @Override
    public ConfirmTreatOrderFragmentPresenter createPresenter() {
        return new ConfirmTreatOrderFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_confirm_treat_order;
    }

    @OnClick({R.id.click4, R.id.ll_select_time, R.id.tv_remarks, R.id.ftv_sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click4:
                openAddressList();
                break;
            case R.id.ll_select_time:
                showTimePicker();
                break;
            case R.id.tv_remarks:
            case R.id.ftv_sex:
                showRemarkDialog();
                break;
        }
    }

    public final void openAddressList() {
        Intent intent = new Intent(getContext(), AddressListActivity.class);
        intent.putExtra("EXTRA_KEY_ID", orderBean.oldId);
        // The same request code is matched in onActivityResult to pick up the chosen address.
        startActivityForResult(intent,777);
    }

    /**
     * 创建选取时间组件
     */
    public final void createTimePicker() {
        Calendar beginCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        // The picker range runs from now to now plus seven days, which is 604,800,000 ms computed
        // as a long.
        endCalendar.setTimeInMillis(beginCalendar.getTimeInMillis() + 7 * 24 * 60 * 60 * 1000l);
        timePicker = DatePickerFactory.createDatePickerInRange(getContext(), beginCalendar, endCalendar, "选择服务时间", new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                calendar.setTime(date);
                tv_time.setText(DateUtil.format(DateUtil.FORMAT_MD_HM, date.getTime()));
                // Only a real pick sets timeSelected. The calendar's initial value, the creation
                // time, is never accepted by collectOrder.
                timeSelected = true;
            }
        }).build();
    }

    public final void initLabels() {
        List<String> tags = new ArrayList<>();
        tags.add("测量血压");
        tags.add("测量血糖");
        tags.add("心电监测");
        tags.add("康复指导");
        tags.add("上门打针");
        tags.add("康复护理");

        labels.setLabels(tags);
    }

    public void applySubsidy(AgedSubsidyBean bean) {
        monthlyMoney = bean.yM;
        yzMonthlyMoney = bean.yzM;
        subsidyList = bean.subsidy;

        // A non-positive value in either monthly amount gives meal type 2 with no subsidy;
        // otherwise the meal type is 1.
        if (monthlyMoney <= 0 || yzMonthlyMoney <= 0) {
            orderBean.mealType = 2;
            tv_meal_type.setText(orderBean.getMealType());
            subsidy = 0;
        } else {
            orderBean.mealType = 1;
            tv_meal_type.setText(orderBean.getMealType());
        }

        // With a non-empty list, the first entry sets the subsidy and food price. The subsidy
        // drops back to zero, with meal type 2, if it exceeds either monthly amount. Example: yM
        // 30, yzM 20, valueName 5 and itemMoney 25 give meal type 1, subsidy 5 and total 20. A
        // valueName of 25 exceeds 20 and gives meal type 2, subsidy 0 and total 25.
        if (subsidyList != null && !subsidyList.isEmpty()) {
            //默认选择第一个
            subsidy = subsidyList.get(0).valueName;
            foodPrice = subsidyList.get(0).itemMoney;

            if (subsidy > monthlyMoney || subsidy > yzMonthlyMoney) {
                orderBean.mealType = 2;
                tv_meal_type.setText(orderBean.getMealType());
                subsidy = 0;
            }
        }

        // With a null or empty list, foodPrice keeps the value it held before this call.
        tv_food_price.setText("￥" + String.format("%.1f", foodPrice));
        tv_subsidy_price.setText("-" + String.format("%.1f", subsidy) + "元");

        // The payable total is the food price minus the subsidy. It is sent to the price bar only
        // when the host is ConfirmTreatOrderActivity.
        totalMoney = foodPrice - subsidy;
        if (getActivity() instanceof ConfirmTreatOrderActivity) {
            ((ConfirmTreatOrderActivity) getActivity()).setFoodPrice(totalMoney);
        }
    }

    //填充老人信息
    public final void fillAgedInfo() {
        if (orderBean == null) {
            return;
        }

        // Expects defaultAddress to be set on any non-null order.
        tv_aged_address.setText(orderBean.defaultAddress.details);
        tv_aged_name.setText(orderBean.defaultAddress.contactName);
        tv_aged_phoneNum.setText(orderBean.defaultAddress.contactPhone);

        tv_eatery_name.setText(orderBean.orgName);
    }

    public final void showRemarkDialog() {
        // The dialog opens pre-filled with the current remark, and confirming replaces the remark
        // with the entered text.
        InputDialog dialog = new InputDialog("请输入备注信息", tv_remarks.getText().toString().trim(), getContext(), new InputDialog.InputListener() {
            @Override
            public void onConfirm(String msg) {
                tv_remarks.setText(msg);
            }
        });
        dialog.show();
    }

    public final void showTimePicker() {
        // Reopening starts on the last chosen time, or on the creation time if nothing has been
        // picked yet.
        timePicker.setDate(calendar);
        timePicker.show(true);
    }

    public ConfirmTreatOrderFragment(OrderBean orderBean) {
        this.orderBean = orderBean;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the address list is handled. A null address extra leaves
        // the three fields as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == 777) {
            AgedAddressBean bean = (AgedAddressBean) data.getSerializableExtra("select_address");
            if (bean != null) {
                tv_aged_address.setText(bean.details);
                tv_aged_name.setText(bean.contactName);
                tv_aged_phoneNum.setText(bean.contactPhone);
            }

        }
    }
}
