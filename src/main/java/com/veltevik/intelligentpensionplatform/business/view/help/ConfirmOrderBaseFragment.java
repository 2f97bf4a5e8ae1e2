/*
 * Holds the state shared by the order fragments that ConfirmOrderActivity switches between: the
 * order, its running total and subsidy, and the service-order amounts. It also declares
 * collectOrder, which the activity calls on submit.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import com.veltevik.intelligentpensionplatform.base.BaseFragment;
import com.veltevik.intelligentpensionplatform.bean.AgedSubsidyBean;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;

import app.presenter.BasePresenter;

import java.util.List;

// 提交订单的基Fragment
public abstract class ConfirmOrderBaseFragment<P extends BasePresenter> extends BaseFragment<P> {
    public OrderBean orderBean;
    /**
     * Subclasses keep this current. The activity reads it through getTotalMoney when a tab is
     * shown again.
     */
    public double totalMoney;
    public double subsidy;// 餐补
    // 服务订单: 费用, 月度补贴余额, 一站式余额, 补贴项
    public double foodPrice;
    public double monthlyMoney;
    public double yzMonthlyMoney;
    public List<AgedSubsidyBean.Subsidy> subsidyList;

    // 收集订单信息并返回该订单
    public abstract OrderBean collectOrder();

    public double getTotalMoney(){
        return totalMoney;
    }
}
