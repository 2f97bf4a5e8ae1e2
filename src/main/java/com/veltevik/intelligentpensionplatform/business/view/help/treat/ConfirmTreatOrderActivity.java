/*
 * Confirmation screen for a treatment order. It reads the OrderBean passed under
 * "EXTRA_KEY_CONTENT" and closes at once if there is none; otherwise it places a
 * ConfirmTreatOrderFragment inside ll_content. The fragment owns the form and pushes the payable
 * total back through setFoodPrice. The submit button asks the fragment for a completed order and
 * hands it to the presenter, and showSuccessDialog closes the screen once the dialog reports a
 * result.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.treat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;
import com.veltevik.intelligentpensionplatform.business.view.help.ConfirmOrderBaseFragment;
import com.veltevik.intelligentpensionplatform.business.view.help.OrderSuccessDialog;

import app.pension.platform.business.presenter.help.treat.ConfirmTreatOrderPresenter;

public class ConfirmTreatOrderActivity extends TitleActivity<ConfirmTreatOrderPresenter> {
    @BindView(R.id.ll_content)
    public LinearLayout ll_content;
    @BindView(R.id.tv_food_price)
    public TextView tv_food_price;

    /**
     * Order received from the launching screen; the fragment is created from this same object.
     */
    public OrderBean orderBean;
    public ConfirmOrderBaseFragment fragment;

    @Override
    public void initData() {
        orderBean = (OrderBean) getIntent().getSerializableExtra("EXTRA_KEY_CONTENT");
        if (orderBean == null) {
            finish();
            return;
        }

        setTitleText("提交订单");
        setLeftFtvVisible(true);

        // Must come after the null check above, because the fragment is built from orderBean.
        showFragment(0);
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submitOrder();
                break;
        }
    }

    @Override
    public ConfirmTreatOrderPresenter createPresenter() {
        return new ConfirmTreatOrderPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_confirm_order;
    }

    /**
     * 管理Fragment的显示和隐藏
     */
    public final void showFragment(int mode) {
        // Only mode 0 is handled, so any other value commits an empty transaction. The first call
        // adds the fragment; later calls show the existing one and copy its current total into the
        // price bar.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (mode) {
            case 0:
                if (fragment == null) {
                    fragment = ConfirmTreatOrderFragment.newInstance(orderBean);
                    transaction.add(R.id.ll_content, fragment);
                } else {
                    transaction.show(fragment);
                    //重新设置价格
                    setFoodPrice(fragment.getTotalMoney());
                }
                break;
        }
        transaction.commit();
    }

    /**
     * 重新设置价格
     */
    public void setFoodPrice(double price) {
        // Formats to one decimal place, so a price of 18 is shown as ￥18.0.
        tv_food_price.setText("￥" + String.format("%.1f", price));
    }

    public final void submitOrder() {
        // collectOrder returns null when the form is incomplete, after it has already shown a
        // toast, so nothing is submitted in that case.
        OrderBean orderBean = fragment.collectOrder();
        if (orderBean != null) {
            presenter.submit(orderBean);
        }
    }

    public void showSuccessDialog() {
        new OrderSuccessDialog(this, new OrderSuccessDialog.OrderSuccessListener() {
            @Override
            public void onResult(int position) {
                // Any result from the dialog closes this screen; the chosen position is ignored.
                finish();
            }
        }).show();
    }
}
