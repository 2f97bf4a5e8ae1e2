package com.veltevik.intelligentpensionplatform.business.view.help;

import com.veltevik.intelligentpensionplatform.base.BaseFragment;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;

import app.presenter.BasePresenter;

// 提交订单的基Fragment
public abstract class ConfirmOrderBaseFragment<P extends BasePresenter> extends BaseFragment<P> {
    public OrderBean orderBean;
    /**
     * The amount payable, which subclasses keep current as prices arrive.
     */
    public double totalMoney;
    public double subsidy;// 餐补

    // 收集订单信息并返回该订单
    public abstract OrderBean collectOrder();

    /**
     * The activity shows this value when the fragment is shown again, so it must reflect the
     * latest subsidy and fee.
     */
    public double getTotalMoney(){
        return totalMoney;
    }
}
