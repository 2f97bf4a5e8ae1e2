/*
 * Binds fifteen views of the order-detail layout into OrderDetailActivity's fields, after the
 * parent title binding has bound its own. The group includes the plain order text fields, the
 * comment container, the rating bar, the evaluation text, the comment-image container and the
 * image grid. unbind clears every one of them and then calls the parent's unbind, and it throws if
 * the binding was already released.
 */
package com.veltevik.intelligentpensionplatform.business.view.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderDetailActivity_ViewBinding extends TitleActivity_ViewBinding {
  public OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // The parent binds the shared title views first, so they exist before any of this class's
    // lookups run.
    super(target, source);

    this.target = target;

    // Required lookups: a missing id or a view of another type throws here, naming the field in
    // the message.
    target.tv_projectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tv_projectName'", TextView.class);
    target.tv_typeName = Utils.findRequiredViewAsType(source, R.id.tv_typeName, "field 'tv_typeName'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
    target.tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
    target.tv_orderContent = Utils.findRequiredViewAsType(source, R.id.tv_orderContent, "field 'tv_orderContent'", TextView.class);
    target.tv_orgName = Utils.findRequiredViewAsType(source, R.id.tv_orgName, "field 'tv_orgName'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_bmcName = Utils.findRequiredViewAsType(source, R.id.tv_bmcName, "field 'tv_bmcName'", TextView.class);
    target.tv_pointPhone = Utils.findRequiredViewAsType(source, R.id.tv_pointPhone, "field 'tv_pointPhone'", TextView.class);
    target.tv_oldName = Utils.findRequiredViewAsType(source, R.id.tv_oldName, "field 'tv_oldName'", TextView.class);
    // The comment views are bound even when showOrder later hides ll_comment, so they must exist
    // in every version of ac_order_detail.
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.tv_evaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tv_evaluation'", TextView.class);
    target.ll_comment_img = Utils.findRequiredViewAsType(source, R.id.ll_comment_img, "field 'll_comment_img'", LinearLayout.class);
    // rvCommentImg must be bound before initData runs, because initImageList sets its layout
    // manager and adapter.
    target.rvCommentImg = Utils.findRequiredViewAsType(source, R.id.rvCommentImg, "field 'rvCommentImg'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and then nulling the field lets the method clear the activity's
    // views while marking this binding as released.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_projectName = null;
    target.tv_typeName = null;
    target.tv_createTime = null;
    target.tv_orderNo = null;
    target.tv_orderContent = null;
    target.tv_orgName = null;
    target.tv_address = null;
    target.tv_bmcName = null;
    target.tv_pointPhone = null;
    target.tv_oldName = null;
    target.ll_comment = null;
    target.ratingBar = null;
    target.tv_evaluation = null;
    target.ll_comment_img = null;
    target.rvCommentImg = null;

    // The parent clears its own views last, mirroring the constructor order.
    super.unbind();
  }
}
