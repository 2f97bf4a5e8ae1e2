/*
 * Shows a reason text in a dialog with cancel and confirm buttons: cancel only closes it, while
 * confirm runs the optional listener first. The five-argument constructor builds the dialog
 * through the three-argument one, then replaces the tip and confirm labels. This works because the
 * views are already bound at that point.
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

public class SubsidyReasonDialog extends Dialog {

    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.tv_reason)
    public TextView tv_reason;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    @BindView(R.id.tv_confirm)
    public TextView tv_confirm;

    public ReasonConfirmListener listener;

    public SubsidyReasonDialog(String reason, @NonNull Context context, ReasonConfirmListener listener) {
        super(context, R.style.bottomFloatingDialog);
        setContentView(R.layout.dialog_subsidy_reason);
        this.listener = listener;

        bindViews();

        // Unlike the message dialog, tapping outside closes this one without calling the listener.
        setCanceledOnTouchOutside(true);

        tv_reason.setText(reason);
    }

    public final void bindViews() {
        ButterKnife.bind(this);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
    }

    public interface ReasonConfirmListener {
        void onConfirm();
    }

    public SubsidyReasonDialog(String reason, @NonNull Context context, String tip, String confirm, ReasonConfirmListener listener) {
        this(reason, context, listener);
        // Runs after the delegated constructor has bound the views, so tv_tip and tv_confirm are
        // set by this point.
        tv_tip.setText(tip);
        tv_confirm.setText(confirm);
    }
}
