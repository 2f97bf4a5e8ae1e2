/*
 * Shows the self-pickup version of an order confirmation and fills in the order from the user's
 * choices. fillOrderInfo copies the OrderBean given at construction into the views, and
 * applySubsidy lowers the price shown and the total. collectOrder writes the chosen time, phone,
 * remark and amounts back into that same bean. The pick-up time comes from a picker limited to one
 * week ahead; its choice is held in calendar and timeSelected, and collectOrder returns null until
 * a time is picked. orderBean, totalMoney, subsidy and presenter come from
 * ConfirmOrderBaseFragment.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;

import app.core.DateUtil;
import app.core.DatePickerFactory;
import app.core.image.GlideApp;
import app.help.presenter.ConfirmOrderDinerPresenter;

import java.util.Calendar;
import java.util.Date;

public class ConfirmOrderDinerFragment extends ConfirmOrderBaseFragment<ConfirmOrderDinerPresenter> {

    @BindView(R.id.tv_service_address)
    public TextView tv_service_address;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.tv_eatery_name)
    public TextView tv_eatery_name;
    @BindView(R.id.iv_food_picture)
    public ImageView iv_food_picture;
    @BindView(R.id.tv_food_name)
    public TextView tv_food_name;
    @BindView(R.id.tv_food_price)
    public TextView tv_food_price;
    @BindView(R.id.tv_remarks)
    public TextView tv_remarks;
    @BindView(R.id.tv_subsidy_price)
    public TextView tv_subsidy_price;

    public TimePickerView timePicker;
    /**
     * Holds the chosen pick-up time. Until the user picks one, it keeps the moment this fragment
     * was created, which is also where the picker first opens.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Only the picker callback sets this. collectOrder checks it, so the initial calendar value is
     * never submitted.
     */
    public boolean timeSelected = false;

    /**
     * Leaves orderBean unset, so fillOrderInfo and the rest of initView return early on their null
     * checks.
     */
    public ConfirmOrderDinerFragment() {}

    public static ConfirmOrderDinerFragment newInstance(OrderBean orderBean) {
        return new ConfirmOrderDinerFragment(orderBean);
    }

    public ConfirmOrderDinerFragment(OrderBean orderBean) {
        this.orderBean = orderBean;
        // totalMoney starts at the goods price so it is usable before any subsidy arrives;
        // applySubsidy lowers it later.
        this.totalMoney = orderBean.goodsMoney;
    }

    @Override
    public void initView(View view) {
        // The views and the picker are set up before the null check, so the time row works even
        // without an order.
        fillOrderInfo();
        initTimePicker();
        if (orderBean == null) {
            return;
        }
        // meal type 2 gets no subsidy lookup
        if (orderBean.mealType == 2) {
            applySubsidy("0");
        } else {
            // Other meal types ask the presenter for this goods type's subsidy. Until applySubsidy
            // runs, the total stays at goodsMoney.
            presenter.loadSubsidy(orderBean.goodsTypeId);
        }
    }

    @Override
    public OrderBean collectOrder() {
        // A null return, after the toast, tells the caller the order cannot be submitted yet.
        if (!timeSelected) {
            ToastUtils.showLong("请选择自取时间！");
            return null;
        }

        orderBean.helpTime = calendar.getTimeInMillis();
        // A blank phone field keeps the phone already in the bean rather than clearing it.
        if (!TextUtils.isEmpty(tv_phone.getText())) {
            orderBean.oldPhone = tv_phone.getText().toString().trim();
        }
        orderBean.remark = tv_remarks.getText().toString().trim();
        orderBean.subsidyMoney = subsidy;
        orderBean.money = totalMoney;
        // For pickup, the order address is the organisation's own address.
        orderBean.address = orderBean.orgAddress;
        orderBean.distType = OrderBean.DIST_TYPE_TAKE;
        return orderBean;
    }

    @Override
    public ConfirmOrderDinerPresenter createPresenter() {
        return new ConfirmOrderDinerPresenter();
    }

    public final void initTimePicker() {
        // The range is fixed when initView runs: from that moment to 7 × 86,400,000 ms later.
        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        // pick-up time may be chosen up to one week ahead
        endTime.setTimeInMillis(startTime.getTimeInMillis() + 604800000L);
        timePicker = DatePickerFactory.createDatePickerInRange(getContext(), startTime, endTime,
                "选择自取时间", new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // These three updates belong together: calendar for submission, the label
                        // for display, and the flag that lets collectOrder proceed.
                        calendar.setTime(date);
                        tv_time.setText(DateUtil.format(DateUtil.FORMAT_MD_HM, date.getTime()));
                        timeSelected = true;
                    }
                }).build();
    }

    public void applySubsidy(String subsidyStr) {
        // Null or unparseable text counts as no subsidy. Example: goodsMoney 20.0 with "3.5" gives
        // subsidy 3.5, the label "-3.5元" and totalMoney 16.5. With "abc" it gives subsidy 0 and
        // totalMoney 20.0.
        try {
            subsidy = Double.parseDouble(subsidyStr);
        } catch (Exception e) {
            subsidy = 0;
        }
        tv_subsidy_price.setText(
                "-" + String.format("%.1f", subsidy) + "元");
        totalMoney = orderBean.goodsMoney - subsidy;
        // Only a ConfirmOrderActivity host is told the new total; under any other host, only this
        // fragment's totalMoney changes.
        if (getActivity() instanceof ConfirmOrderActivity) {
            ((ConfirmOrderActivity) getActivity())
                    .updateFoodPrice(totalMoney);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_confirm_order_diner;
    }

    public final void fillOrderInfo() {
        if (orderBean == null) {
            return;
        }
        tv_service_address.setText("地址：" + orderBean.orgAddress);
        tv_phone.setText(orderBean.oldPhone);
        tv_eatery_name.setText(orderBean.orgName);
        // The square placeholder shows while the picture loads and stays if loading fails.
        GlideApp.with(this)
                .load(orderBean.goodsImg)
                .placeholder(R.drawable.ic_placeholder_square)
                .error(R.drawable.ic_placeholder_square)
                .into(iv_food_picture);
        tv_food_name.setText(orderBean.goodsContent);
        // Prices are shown with one decimal, so a price of 12 appears as ￥12.0.
        tv_food_price.setText("￥" + String.format("%.1f", orderBean.goodsMoney));
    }

    public final void showPhoneInputDialog() {
        new InputDialog("请输入预留手机号", getContext(), 1, new InputDialog.InputListener() {
            @Override
            public void onConfirm(String content) {
                // An empty entry leaves the phone shown unchanged.
                if (!TextUtils.isEmpty(content)) {
                    tv_phone.setText(content);
                }
            }
        }).show();
    }

    public final void showRemarkInputDialog() {
        // The dialog opens with the current remark filled in. Unlike the phone dialog, an empty
        // entry clears the remark.
        new InputDialog("请输入备注信息", tv_remarks.getText().toString().trim(), getContext(), new InputDialog.InputListener() {
            @Override
            public void onConfirm(String content) {
                tv_remarks.setText(content);
            }
        }).show();
    }

    public final void showTimePicker() {
        // Setting the date first makes the picker reopen on the last chosen time.
        timePicker.setDate(calendar);
        timePicker.show(true);
    }

    @OnClick({R.id.ll_time, R.id.ll_phone, R.id.tv_remarks, R.id.tv_important})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                showTimePicker();
                break;
            case R.id.ll_phone:
                showPhoneInputDialog();
                break;
            case R.id.tv_remarks:
            // tv_remarks and tv_important both open the same remark dialog.
            case R.id.tv_important:
                showRemarkInputDialog();
                break;
        }
    }
}
