/*
 * Runs the delivery tab of order confirmation. initView fills the order and its default address
 * into the views and asks the presenter for the subsidy, delivery time and delivery fee.
 * setSubsidy and setFee store each amount and call refreshTotal, which computes goods price minus
 * subsidy plus fee and pushes it to ConfirmOrderActivity's price label. showDeliverTime builds the
 * arrival-time picker from a start time; the user can also change the address through
 * AddressListActivity and add a remark. collectOrder copies the time, remark, amounts and
 * displayed recipient into the shared OrderBean and marks it for delivery.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.AgedAddressBean;
import com.veltevik.intelligentpensionplatform.bean.DeliverTimeBean;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import app.core.DateUtil;
import app.core.DatePickerFactory;
import app.core.image.GlideApp;
import app.core.image.GlideRequestBuilder;
import app.help.presenter.ConfirmOrderDeliverPresenter;

import java.util.Calendar;
import java.util.Date;

public class ConfirmOrderDeliverFragment extends ConfirmOrderBaseFragment<ConfirmOrderDeliverPresenter> {
    @BindView(R.id.tv_arrive_time)
    public TextView tv_arrive_time;// 送达时间
    @BindView(R.id.tv_aged_address)
    public TextView tv_aged_address;// 老人地址
    @BindView(R.id.tv_aged_name)
    public TextView tv_aged_name;// 老人姓名
    @BindView(R.id.tv_aged_phoneNum)
    public TextView tv_aged_phoneNum;// 老人电话
    @BindView(R.id.tv_eatery_name)
    public TextView tv_eatery_name;// 餐厅名称
    @BindView(R.id.iv_food_picture)
    public ImageView iv_food_picture;// 食物图片
    @BindView(R.id.tv_meal_type)
    public TextView tv_meal_type;// 就餐类型
    @BindView(R.id.tv_food_name)
    public TextView tv_food_name;// 食物名称
    @BindView(R.id.tv_food_price)
    public TextView tv_food_price;// 食物价格
    @BindView(R.id.tv_fee_price)
    public TextView tv_fee_price;// 配送费
    @BindView(R.id.tv_subsidy_price)
    public TextView tv_subsidy_price;// 优惠金额
    @BindView(R.id.tv_remarks)
    public TextView tv_remarks;// 订单备注
    @BindView(R.id.tv_delay_time)
    public TextView tv_delay_time;// 配送延迟时间

    /**
     * Stays 0 until setFee runs, so any total computed before then leaves out the fee.
     */
    public double feePrice;// 配送费

    /**
     * collectOrder sends this as helpTime. If the user never picks a time, it holds the time of
     * creation or of the reset in showTimePicker.
     */
    public Calendar arriveCalendar=Calendar.getInstance();// 比较用日期（点击选择送达时间)
    public TimePickerView timePicker;//时间选择器


    /**
     * A fragment re-created through the no-argument constructor has no order, and then initView
     * and fillOrderInfo do nothing.
     */
    public static ConfirmOrderDeliverFragment newInstance(OrderBean order) {
        return new ConfirmOrderDeliverFragment(order);
    }

    public ConfirmOrderDeliverFragment() {}

    public ConfirmOrderDeliverFragment(OrderBean bean){
        orderBean=bean;
        // Starting at the goods price lets getTotalMoney return a value before the subsidy and fee
        // arrive.
        totalMoney=bean.goodsMoney;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_confirm_order_deliver;
    }

    @Override
    public void initView(View view) {
        fillOrderInfo();// 填充订单信息
        if(orderBean==null){
            return;
        }
        // Meal type 2 skips the subsidy request and fixes the subsidy at zero, which also
        // refreshes the total.
        if(orderBean.mealType==2){
            setSubsidy("0");
        }else {
            presenter.loadSubsidy(orderBean.goodsTypeId);// 加载补贴价格
        }
        presenter.loadDeliverTime();// 加载送达时间
        presenter.loadDelayMoney();// 加载配送费用
    }


    @OnClick({R.id.click1,R.id.rl_arrive_time,R.id.tv_remarks})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.click1:
                chooseAddress();
                break;
            case R.id.rl_arrive_time:
                confirmArriveTime();
                break;
            case R.id.tv_remarks:
                showRemarkInputDialog();
                break;
        }
    }

    @Override
    public OrderBean collectOrder() {

        orderBean.helpTime=arriveCalendar.getTimeInMillis();// 送达时间
        orderBean.remark=tv_remarks.getText().toString().trim();
        orderBean.subsidyMoney=subsidy;// 补贴金额
        // Recomputes the same total as refreshTotal and stores it in both the order and the field.
        // For example, goods 20, subsidy 5 and fee 3 give 18.
        orderBean.money=totalMoney=orderBean.goodsMoney-orderBean.subsidyMoney+feePrice;// 应付金额
        // The recipient fields are read from the views, so an address chosen in
        // AddressListActivity replaces the default one.
        orderBean.address=tv_aged_address.getText().toString().trim();// 送达的老人地址
        orderBean.oldName=tv_aged_name.getText().toString().trim();// 送达的老人名字
        orderBean.oldPhone=tv_aged_phoneNum.getText().toString().trim();// 送达的老人电话
        orderBean.distType=OrderBean.DIST_TYPE_DELIVER;
        return orderBean;
    }

    @Override
    public ConfirmOrderDeliverPresenter createPresenter() {
        return new ConfirmOrderDeliverPresenter();
    }

    // 转到地址列表界面
    public final void chooseAddress(){
        Intent intent=new Intent(getContext(),AddressListActivity.class);
        intent.putExtra("EXTRA_KEY_ID",orderBean.oldId);
        // Passes the order's oldId as EXTRA_KEY_ID. onActivityResult matches the reply by request
        // code 777.
        startActivityForResult(intent,777);
    }

    // 创建时间选择器
    public final void showTimePicker(long startTime){
        Calendar startDate=Calendar.getInstance();
        startDate.setTimeInMillis(startTime);


        // 可选范围为开始时间后一周
        Calendar endDate=Calendar.getInstance();
        // 604800000 ms is 7 × 24 × 3600 × 1000, which is one week after the start.
        endDate.setTimeInMillis(startDate.getTimeInMillis()+604800000L);

        // The picker's range runs from startDate to endDate. A pick writes arriveCalendar, shows
        // the chosen time and hides the delay note.
        timePicker= DatePickerFactory.createDatePickerInRange(getContext(), startDate, endDate, "选择送达时间", new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes to whichever calendar the field holds at pick time, including the one
                // assigned below.
                arriveCalendar.setTime(date);
                tv_arrive_time.setText("送达时间："+DateUtil.format(DateUtil.FORMAT_MD_HM,date.getTime()));
                tv_delay_time.setVisibility(View.GONE);
            }
        }).build();

        // The new calendar holds the current time, which confirmArriveTime then passes to the
        // picker as its first date.
        arriveCalendar=Calendar.getInstance();// 比较要还原
    }

    public void setSubsidy(String subsidy){
        try {
            // Any parse failure, including null input, sets the subsidy to 0. For example, "5.5"
            // shows "-5.5元" and lowers the total by 5.5.
            this.subsidy=Double.parseDouble(subsidy);
        }catch (Exception e){
            this.subsidy=0;
        }
        tv_subsidy_price.setText("-" + String.format("%.1f", this.subsidy) + "元");
        refreshTotal();
    }

    public void setFee(String fee){
        try {
            // Falls back to 0 in the same way; for example, "3" shows "￥3.0".
            this.feePrice=Double.parseDouble(fee);
        }catch (Exception e){
            this.feePrice=0;
        }
        tv_fee_price.setText("￥"+String.format("%.1f",this.feePrice));
        refreshTotal();
    }


    // 显示送达时间
    public void showDeliverTime(DeliverTimeBean deliverTimeBean){
        // The delay note stays visible until the user picks a time.
        tv_delay_time.setText("配送时间："+deliverTimeBean.distTimeDelay+"分钟");
        // startTime is in milliseconds and becomes the earliest selectable time.
        showTimePicker(deliverTimeBean.startTime);
    }




    // 填充订单信息
    public final void fillOrderInfo(){
        if(orderBean==null){
            return;
        }
        // defaultAddress must be non-null here.
        tv_aged_address.setText(orderBean.defaultAddress.details); // 显示老人地址
        tv_aged_name.setText(orderBean.defaultAddress.contactName);// 显示老人姓名
        tv_aged_phoneNum.setText(orderBean.defaultAddress.contactPhone); // 显示老人电话
        tv_eatery_name.setText(orderBean.orgName);// 显示餐厅名称
        GlideRequestBuilder<Drawable> requestBuilder= GlideApp.with(this).load(orderBean.goodsImg);
        // The same drawable is shown while loading and on failure.
        requestBuilder.placeholder(R.drawable.img_none);
        requestBuilder.error(R.drawable.img_none);
        requestBuilder.into(iv_food_picture);// 显示图片
        tv_food_name.setText(orderBean.goodsContent);// 显示食物名称
        tv_food_price.setText("￥" + String.format("%.1f", orderBean.goodsMoney));// 显示食物价格
        tv_meal_type.setText(orderBean.getMealType());// 显示就餐类型
    }


    // 刷新食物总价和总金额
    public final synchronized void refreshTotal(){
        // 计算总金额
        totalMoney=orderBean.goodsMoney-this.subsidy+feePrice;
        // 刷新订单确认主页面的总金额
        if(getActivity() instanceof ConfirmOrderActivity){
            // Reached only when the host is ConfirmOrderActivity. When detached, getActivity is
            // null and only totalMoney changes.
            ConfirmOrderActivity orderActivity= (ConfirmOrderActivity) getActivity();
            orderActivity.updateFoodPrice(totalMoney);
        }
    }


    // 显示添加备注输入框
    public final void showRemarkInputDialog(){
        InputDialog inputDialog=new InputDialog("请输入备注信息", getContext(), new InputDialog.InputListener() {
            @Override
            public void onConfirm(String inputContent) {
                // The confirmed text replaces any earlier remark; collectOrder trims it.
                tv_remarks.setText(inputContent);
            }
        });
        inputDialog.show();
    }

    // 设置送达时间
    public final void confirmArriveTime(){
        // Before a delivery time has been shown there is no picker. In that case one is built
        // starting one hour (3600000 ms) from now.
        if(timePicker==null){
            showTimePicker(System.currentTimeMillis()+ 3600000L);
        }
        // Reopens on the last picked time, or on the reset time from showTimePicker.
        timePicker.setDate(arriveCalendar);// 还原原来的时间
        timePicker.show(true);// 显示时间选择框
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK) {
            if (requestCode == 777) {
                // The chosen address arrives as the serializable select_address extra. A null bean
                // leaves the shown recipient unchanged.
                AgedAddressBean bean = (AgedAddressBean) data.getSerializableExtra("select_address");
                if (bean != null) {
                    tv_aged_address.setText(bean.details); // 显示老人地址
                    tv_aged_name.setText(bean.contactName);// 显示老人姓名
                    tv_aged_phoneNum.setText(bean.contactPhone); // 显示老人电话
                }
            }
        }
    }
}
