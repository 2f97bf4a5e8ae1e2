/*
 * Dialog that summarises one order and asks the user to confirm cancelling it. The constructor
 * sets the layout and stores the context, order and listener, then initView binds the views, wires
 * the two buttons and fills the fields from the order. Confirm calls the listener with type 1 and
 * then dismisses; the close icon only dismisses.
 */
package com.veltevik.intelligentpensionplatform.business.view.order;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.DateUtil;
import app.core.image.GlideApp;
import app.core.image.GlideRequestBuilder;

public class CancelOrderDialog extends Dialog {
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.btn_confirm)
    public Button btn_confirm;
    @BindView(R.id.civ_header)
    public CircleImageView civ_header;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_order_date)
    public TextView tv_order_date;
    @BindView(R.id.tv_order_id)
    public TextView tv_order_id;
    @BindView(R.id.tv_order_type)
    public TextView tv_order_type;
    @BindView(R.id.tv_order_project)
    public TextView tv_order_project;
    @BindView(R.id.tv_orgname)
    public TextView tv_orgname;

    /**
     * May be null; the confirm handler checks it before calling.
     */
    public OnCancelListener listener;
    /**
     * Must be non-null: initView reads its fields with no null check.
     */
    public OrderBean order;
    public Context context;


    public CancelOrderDialog(@NonNull Context context,OrderBean order ,OnCancelListener listener) {
        super(context, R.style.dialog);
        // The content view has to be set before initView, because ButterKnife.bind(this) looks the
        // views up in the dialog's window.
        setContentView(R.layout.dialog_cancel_order);
        this.context = context;
        this.listener = listener;
        this.order = order;
        // Runs after the fields are stored, since the click handlers and the text fill read
        // listener and order.
        initView();
    }

    public final void initView() {
        ButterKnife.bind(this);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    // Always reports type 1; the callback runs before dismiss, so the dialog is
                    // still showing while it executes.
                    listener.onCancel(1);
                }
                dismiss();
            }
        });
        // String concatenation, so oldName "张三" shows as "张三的订单" and a null oldName shows as
        // "null的订单".
        tv_name.setText(order.oldName+"的订单");
        tv_order_date.setText(DateUtil.format(DateUtil.FORMAT_YMD,order.createTime));
        tv_order_id.setText(order.orderNo);
        tv_order_type.setText(order.typeName);
        tv_order_project.setText(order.projectName);
        tv_orgname.setText(order.orgName);
        // Loads the avatar from headUrl into the circular view, showing img_none while loading and
        // on failure.
        GlideRequestBuilder<Drawable> request = GlideApp.with(context).load(order.headUrl);
        request.setErrorResource(R.drawable.img_none);
        request.setPlaceholder(R.drawable.img_none);
        request.into(civ_header);
    }

    /**
     * Callback for the confirm button; the int carries the kind of cancel chosen.
     */
    public interface OnCancelListener{
        void onCancel(int type);
    }
}
