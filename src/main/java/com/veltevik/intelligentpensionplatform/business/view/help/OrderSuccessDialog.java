/*
 * Shows an order-success notice that can be left by either the close icon or the OK button. Both
 * paths report the same result, 1, to the optional listener and then dismiss, so a listener cannot
 * tell which one was used.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevik.intelligentpensionplatform.R;

public class OrderSuccessDialog extends Dialog {

    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.btn_ok)
    public Button btn_ok;

    /**
     * May be null; clicks then only dismiss.
     */
    private OrderSuccessListener listener;

    public OrderSuccessDialog(@NonNull Context context, OrderSuccessListener listener) {
        // The layout is set before initViews because binding looks the views up in it.
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_order_success);
        this.listener = listener;
        initViews();
    }

    public final void initViews() {
        ButterKnife.bind(this);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onResult(1);
                dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onResult(1);
                dismiss();
            }
        });
    }

    public interface OrderSuccessListener {
        void onResult(int which);
    }
}
