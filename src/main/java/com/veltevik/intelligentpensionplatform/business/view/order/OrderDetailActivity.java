/*
 * Shows the details of one order and, if the order has been commented on, its rating, comment text
 * and comment images. initData reads the order id from the intent, closes the screen when the id
 * is missing or not positive, prepares the image grid, and asks the presenter for the order.
 * showOrder is the entry point that fills the views from an OrderBean. The comment images live in
 * commentImages, which the grid adapter shares.
 */
package com.veltevik.intelligentpensionplatform.business.view.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;
import com.veltevik.intelligentpensionplatform.bean.WebImgBean;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import order.help.OrderDetailPresenter;
import app.core.DateUtil;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class OrderDetailActivity extends TitleActivity<OrderDetailPresenter> {
    @BindView(R.id.tv_projectName)
    public TextView tv_projectName;
    @BindView(R.id.tv_typeName)
    public TextView tv_typeName;
    @BindView(R.id.tv_createTime)
    public TextView tv_createTime;
    @BindView(R.id.tv_orderNo)
    public TextView tv_orderNo;
    @BindView(R.id.tv_orderContent)
    public TextView tv_orderContent;
    @BindView(R.id.tv_orgName)
    public TextView tv_orgName;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.tv_bmcName)
    public TextView tv_bmcName;
    @BindView(R.id.tv_pointPhone)
    public TextView tv_pointPhone;
    @BindView(R.id.tv_oldName)
    public TextView tv_oldName;
    @BindView(R.id.ll_comment)
    public LinearLayout ll_comment;
    @BindView(R.id.ratingBar)
    public MaterialRatingBar ratingBar;
    @BindView(R.id.tv_evaluation)
    public TextView tv_evaluation;
    @BindView(R.id.ll_comment_img)
    public LinearLayout ll_comment_img;
    @BindView(R.id.rvCommentImg)
    public RecyclerView rvCommentImg;

    /**
     * Created in initImageList; null until initData gets past the id check.
     */
    public WebImgAdapter imageAdapter;

    /**
     * Shared with imageAdapter; showOrder appends to it and then notifies the adapter.
     */
    public List<WebImgBean> commentImages = new ArrayList<>();
    @Override
    public void initData() {
        setTitleText("订单详情");
        // getIntExtra returns 0 when the extra is absent, so a missing id falls into the same
        // branch as 0 or a negative id.
        int orderId = getIntent().getIntExtra("EXTRA_KEY_ID",0);
        if(orderId<=0){
            finish();
            // The return keeps a finishing activity from building the grid and starting a load.
            return;
        }
        initImageList();
        // The id is sent as a string, e.g. 42 becomes "42".
        presenter.loadOrderDetail(""+orderId);
    }

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    public final void initImageList() {
        // Four columns; the same layoutManager is also handed to the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(this,4);
        rvCommentImg.setLayoutManager(layoutManager);
        imageAdapter = new WebImgAdapter(R.layout.item_uploadimg,layoutManager,commentImages);
        rvCommentImg.setAdapter(imageAdapter);
        // The decoration is given the same span count of 4 as the layout manager, so spacing lines
        // up with the columns.
        rvCommentImg.addItemDecoration(new GridSpacingItemDecoration(4, 10, false));
    }

    public void showOrder(OrderBean orderBean){
        tv_projectName.setText(orderBean.projectName);
        tv_typeName.setText(orderBean.typeName);
        // The creation time includes hours and minutes here, unlike the date-only format in
        // CancelOrderDialog.
        tv_createTime.setText(DateUtil.format(DateUtil.FORMAT_YMD_HM,orderBean.createTime));
        tv_orderNo.setText(orderBean.orderNo);
        tv_orderContent.setText(orderBean.orderContent);
        tv_orgName.setText(orderBean.orgName);
        tv_address.setText(orderBean.address);
        tv_bmcName.setText(orderBean.bmcName);
        tv_pointPhone.setText(orderBean.pointPhone);
        tv_oldName.setText(orderBean.oldName);

        // The whole comment section is visible only when isIscuss is true; otherwise it is hidden
        // and none of the comment fields are filled.
        if(orderBean.isIscuss){
            ll_comment.setVisibility(View.VISIBLE);
            tv_evaluation.setText(orderBean.evaluation);
            // Both the star count and the rating are set to grade, so grade 4 draws four stars,
            // all filled.
            ratingBar.setNumStars(orderBean.grade);
            ratingBar.setRating(orderBean.grade);
            if(!TextUtils.isEmpty(orderBean.commentImg)) {
                // commentImg holds comma-separated sources, e.g. "a.jpg,b.jpg" gives two grid
                // items, each built with the flag true.
                for (String src : orderBean.commentImg.split(",")) {
                    WebImgBean item = new WebImgBean(src,true);
                    // Items are appended to whatever commentImages already holds; nothing clears
                    // it first.
                    commentImages.add(item);
                }
                // One notify after the loop covers all added items, and the image row is shown
                // only when commentImg is non-empty.
                imageAdapter.notifyDataSetChanged();
                ll_comment_img.setVisibility(View.VISIBLE);
            }else{
                ll_comment_img.setVisibility(View.GONE);
            }
        }else{
            ll_comment.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.ac_order_detail;
    }
}
