/*
 * Shows a tip message in a dialog with one confirm button. Tapping the button runs the optional
 * listener and then closes the dialog.
 */
package com.veltevik.intelligentpensionplatform.business.view.subsidy;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevik.intelligentpensionplatform.R;

public class SubsidyMsgDialog extends Dialog {

    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.tv_confirm)
    public TextView tv_confirm;

    public MsgConfirmListener listener;

    public SubsidyMsgDialog(String tip, @NonNull Context context, MsgConfirmListener listener) {
        super(context, R.style.bottomFloatingDialog);
        setContentView(R.layout.dialog_subsidy_msg);
        this.listener = listener;

        // Views must be bound after setContentView and before the tip is set, because tv_tip stays
        // null until ButterKnife.bind fills it.
        bindViews();

        // Taps outside do not close the dialog, so the message is left through the confirm button.
        setCanceledOnTouchOutside(false);

        tv_tip.setText(tip);
    }

    public final void bindViews() {
        ButterKnife.bind(this);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener just closes the dialog.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
    }

    public interface MsgConfirmListener {
        void onConfirm();
    }
}
