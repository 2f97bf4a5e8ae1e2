/*
 * A modal dialog that asks the user to accept an agreement and a privacy policy, and reports each
 * of its four buttons to an AgreementListener. Cancel and agree notify the listener and then close
 * the dialog. The two view buttons only notify, leaving the dialog open to return to. Outside taps
 * and the back key do not close it, so the user closes it only through cancel or agree.
 */
package com.veltevik.intelligentpensionplatform.business.view.main;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltevik.intelligentpensionplatform.R;

public class AgreementDialog extends Dialog {
    public AgreementListener listener;

    public AgreementDialog(@NonNull Context context, AgreementListener listener) {
        super(context, R.style.MyDialog2);
        // The content view must exist before bindViews so the four buttons can be found.
        setContentView(R.layout.dialog_agreement);
        this.listener = listener;
        bindViews();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public final void bindViews() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_view_agreement, R.id.btn_view_privacy, R.id.btn_cancel, R.id.btn_agree})
    public void onClickView(View v) {
        // The listener may be null; each case checks it, and cancel and agree still dismiss either
        // way.
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                // The listener is told before the dialog closes.
                dismiss();
                break;
            case R.id.btn_agree:
                if (listener != null) {
                    listener.onAgree();
                }
                dismiss();
                break;
            case R.id.btn_view_privacy:
                if (listener != null) {
                    listener.onViewPrivacy();
                }
                break;
            case R.id.btn_view_agreement:
                if (listener != null) {
                    listener.onViewAgreement();
                }
                break;
        }
    }

    public interface AgreementListener {
        void onViewPrivacy();

        void onViewAgreement();

        void onAgree();

        void onCancel();
    }
}
