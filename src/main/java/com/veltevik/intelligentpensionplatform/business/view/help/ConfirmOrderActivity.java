/*
 * Confirms a food order before it is submitted. The OrderBean comes from the launching intent. Two
 * tabs switch ll_content between a dine-in fragment (left, shown first) and a delivery fragment
 * (right, only when isDist). Each fragment is created on first use and after that only hidden and
 * shown, so its input is kept across switches. The visible fragment supplies the price in
 * tv_food_price and, on submit, the order passed to the presenter. showSuccessDialog closes the
 * screen once its dialog reports back.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;

import app.help.presenter.ConfirmOrderPresenter;

public class ConfirmOrderActivity extends TitleActivity<ConfirmOrderPresenter> {
    @BindView(R.id.ll_tab)
    public LinearLayout ll_tab;
    @BindView(R.id.tv_tab_left)
    public TextView tv_tab_left;
    @BindView(R.id.tv_tab_right)
    public TextView tv_tab_right;

    @BindView(R.id.ll_content)
    public LinearLayout ll_content;// fragment容器布局

    @BindView(R.id.tv_food_price)
    public TextView tv_food_price;// 食物金额


    public ConfirmOrderDeliverFragment deliverFragment;
    public ConfirmOrderDinerFragment dinerFragment;

    public ConfirmOrderBaseFragment currentFragment;

    public OrderBean orderBean;// 需要确认的订单实体

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initData() {
        // Without the EXTRA_KEY_CONTENT order the screen closes at once and no fragment is
        // created.
        orderBean= (OrderBean)getIntent().getSerializableExtra("EXTRA_KEY_CONTENT");
        if(orderBean==null){
            finish();
            return;
        }
        setTitleText("提交订单" );
        setDividerVisible(true);
        if(!orderBean.isDist){// 不支持配送时, 默认选中堂食且不能选配送
            // Only the label is cleared. onClick ignores taps on the right tab while isDist is
            // false, so the delivery fragment is never created.
            tv_tab_right.setText("");
        }
        // 显示堂食
        switchTab(0);

    }

    @OnClick({R.id.tv_tab_left,R.id.tv_tab_right,R.id.tv_submit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_tab_left:// 堂食窗口
                // The tapped tab loses its background and the other tab gets the dark drawable.
                // The first switchTab in initData keeps the layout's initial backgrounds.
                tv_tab_left.setBackground(null);
                tv_tab_right.setBackgroundResource(R.drawable.ic_tab_right_dark);
                switchTab(0);
                break;
            case R.id.tv_tab_right:// 配送窗口
                if(orderBean.isDist){
                    tv_tab_left.setBackgroundResource(R.drawable.ic_tab_left_dark);
                    tv_tab_right.setBackground(null);
                    switchTab(1);
                }
                break;
            case R.id.tv_submit:// 提交订单
                submitOrder();
                break;
        }

    }


    @Override
    public ConfirmOrderPresenter createPresenter() {
        return new ConfirmOrderPresenter();
    }

    // 显示配送或堂食界面
    public final void switchTab(int tabId){
        // Hiding both fragments first leaves only the chosen one visible. Tapping the current tab
        // again just shows it again and refreshes the price.
        FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
        if(deliverFragment!=null){// 隐藏之前配送业务
            ft.hide(deliverFragment);
        }
        if(dinerFragment!=null){// 隐藏之前堂食业务
            ft.hide(dinerFragment);
        }

        switch (tabId){
            case 0:// 显示堂食界面
                if(dinerFragment==null){
                    dinerFragment=ConfirmOrderDinerFragment.newInstance(orderBean);
                    ft.add(R.id.ll_content,dinerFragment);
                }else {
                    ft.show(dinerFragment);
                    // The price is refreshed only when an existing fragment is shown again. A
                    // newly added fragment sets the price itself, as the delivery fragment does
                    // through refreshTotal.
                    updateFoodPrice(dinerFragment.getTotalMoney());
                }
                currentFragment=dinerFragment;
                break;
            case 1:// 显示配送页面
                if(deliverFragment==null){
                    deliverFragment=ConfirmOrderDeliverFragment.newInstance(orderBean);
                    ft.add(R.id.ll_content,deliverFragment);
                }else {
                    ft.show(deliverFragment);
                    updateFoodPrice(deliverFragment.getTotalMoney());
                }
                currentFragment=deliverFragment;
                break;
        }
        // currentFragment is assigned before the transaction runs, because commit only schedules
        // it.
        ft.commit();
    }



    // 更新食物价格
    public  void updateFoodPrice(double totalMoney){
        // Formats with one decimal in the default locale, so 18 becomes "￥18.0".
        tv_food_price.setText("￥" + String.format("%.1f", totalMoney));
    }


    public final void submitOrder(){
        // This local shadows the field. A null result means the fragment rejected its input, and
        // nothing is sent.
        OrderBean orderBean=currentFragment.collectOrder();// 获取订单并检查是否通过验证
        if(orderBean!=null){
            presenter.submitOrder(orderBean);
        }
    }



    // 显示下单成功对话框
    public  void showSuccessDialog(){
        OrderSuccessDialog successDialog=new OrderSuccessDialog(this, new OrderSuccessDialog.OrderSuccessListener() {
            @Override
            public void onResult(int what) {
                // Any result from the dialog closes the activity; the value of what is not
                // checked.
                finish();
            }
        });
        successDialog.show();
    }



}
