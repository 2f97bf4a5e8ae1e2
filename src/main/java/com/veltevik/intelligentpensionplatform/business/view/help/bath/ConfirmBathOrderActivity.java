/*
 * Hosts the order confirmation for a bath service. initData reads the OrderBean draft from the
 * intent, then adds a ConfirmBathOrderFragment that edits the draft and shows the price. The
 * confirm button asks the fragment for the completed order and passes it to the presenter's
 * createOrder. showFoodPrice puts the fragment's computed total into the bottom price label, and
 * showSuccessDialog closes the screen once its dialog reports a result.
 */
package com.veltevik.intelligentpensionplatform.business.view.help.bath;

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

import app.pension.core.business.presenter.help.bath.ConfirmWashOrderPresenter;

public class ConfirmBathOrderActivity extends TitleActivity<ConfirmWashOrderPresenter> {

    /**
     * The draft built by the provider list; the fragment receives this same object and fills it
     * in.
     */
    public OrderBean order;
    public ConfirmOrderBaseFragment fragment;

    @Override
    public ConfirmWashOrderPresenter createPresenter() {
        return new ConfirmWashOrderPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_confirm_bath_order;
    }

    @Override
    public void initData() {
        order = (OrderBean) getIntent().getSerializableExtra("EXTRA_KEY_CONTENT");
        if (order == null) {
            finish();
            return;
        }
        setTitleText("提交订单");
        setLeftFtvVisible(true);

        showFragment(0);
    }

    @OnClick(R.id.confirm_view)
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_view) {
            submitOrder();
        }
    }

    public final void showFragment(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (position == 0) {
            // The fragment is created once and cached. A later call only shows it again and
            // refreshes the bottom price from its current total.
            if (fragment == null) {
                fragment = ConfirmBathOrderFragment.newInstance(order);
                ft.add(R.id.ll_content, fragment);
            } else {
                ft.show(fragment);
                showFoodPrice(fragment.getTotalMoney());
            }
        }

        ft.commit();
    }

    public void showFoodPrice(double foodPrice) {
        // Rounds to one decimal, so 30 becomes "￥30.0".
        tv_food_price.setText("￥" + String.format("%.1f", foodPrice));
    }


    public final void submitOrder() {
        // collectOrder returns null while no service time is chosen, so nothing is submitted.
        OrderBean bean = fragment.collectOrder();
        if (bean != null) presenter.createOrder(bean);
    }

    public void showSuccessDialog() {
        new OrderSuccessDialog(this, new OrderSuccessDialog.OrderSuccessListener() {
            // orderId is not used; any result closes the confirm screen.
            @Override public void onResult(int orderId) {
                finish();
            }
        }).show();
    }

    @BindView(R.id.tv_food_price)
    public TextView tv_food_price;
    @BindView(R.id.ll_content)
    public LinearLayout ll_content;
}
