/*
 * Confirmation screen for a housekeeping order: initData reads the OrderBean from the intent,
 * closes the screen if it is missing, and shows a ConfirmCleanOrderFragment built from it inside
 * ll_content. The submit button asks that fragment for the finished order and passes it to the
 * presenter. setPrice and showSuccessDialog are the entry points for showing the total and for
 * closing after a successful order. submitOrder relies on showFragment having created the fragment
 * first.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.clean;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;
import com.veltevik.intelligentpensionplatform.business.view.help.ConfirmOrderBaseFragment;
import com.veltevik.intelligentpensionplatform.business.view.help.OrderSuccessDialog;

import common.app.core.business.presenter.help.clean.ConfirmCleanOrderPresenter;

public class ConfirmCleanOrderActivity extends TitleActivity<ConfirmCleanOrderPresenter> {

    @BindView(R.id.tv_food_price)
    public TextView tv_food_price;
    @BindView(R.id.ll_content)
    public LinearLayout ll_content;

    /**
     * Created once, on the first showFragment call, and reused afterwards; submitOrder collects
     * the order from it.
     */
    public ConfirmOrderBaseFragment fragment;

    public OrderBean order;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_confirm_clean_order;
    }

    @Override
    public ConfirmCleanOrderPresenter createPresenter() {
        return new ConfirmCleanOrderPresenter();
    }

    @Override
    public void initData() {

        order = (OrderBean) getIntent().getSerializableExtra("EXTRA_KEY_CONTENT");
        if (order == null){

            finish();
            return;
        }
        setTitleText("提交订单");
        setLeftFtvVisible(true);

        showFragment(0);
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View view){

        int id = view.getId();
        switch (id){

            case R.id.btn_submit:

                submitOrder();
                break;
        }
    }

    public final void showFragment(int index){

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (index){

            case 0:
                // On first display the fragment is added; later calls only show it again and
                // refresh the price from its current total.
                if (fragment == null) {
                    fragment = ConfirmCleanOrderFragment.newInstance(order);
                    transaction.add(R.id.ll_content, fragment);
                } else {

                    transaction.show(fragment);
                    setPrice(fragment.getTotalMoney());
                }
                break;
        }
        transaction.commit();
    }

    /**
     * 显示订单金额
     * @param price
     *         订单总金额
     */
    public void setPrice(double price) {
        // Rounds to one decimal using the default locale's formatting, so 25.36 is shown as ￥25.4;
        // the annotation only silences the lint warning about that locale.
        @SuppressLint("DefaultLocale")
        String price_str = String.format("%.1f", price);
        tv_food_price.setText("￥" + price_str);
    }

    /**
     * 提交订单
     */
    public final void submitOrder() {

        // A null result from collectOrder means no order is submitted.
        OrderBean submit = fragment.collectOrder();
        if (submit != null){

            presenter.submitOrder(submit);
        }
    }

    /**
     * Any choice made in the dialog closes the confirmation screen.
     */
    public void showSuccessDialog() {

        new OrderSuccessDialog(this, new OrderSuccessDialog.OrderSuccessListener() {
            @Override
            public void onResult(int which) {

                finish();
            }
        }).show();
    }
}
