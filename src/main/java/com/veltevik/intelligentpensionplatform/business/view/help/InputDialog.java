/*
 * Shows a titled single-line text input with cancel and confirm actions, and hands the trimmed
 * text to an InputListener only when confirm is tapped. Every constructor runs the three-argument
 * one first, which sets the layout, binds the views and wires the buttons. The other two
 * constructors then prefill the text or change the keyboard.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevik.intelligentpensionplatform.R;

public class InputDialog extends Dialog {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.et_input)
    public EditText et_input;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    @BindView(R.id.tv_confirm)
    public TextView tv_confirm;

    private InputListener listener;

    public InputDialog(String title, @NonNull Context context, InputListener listener) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_input);
        this.listener = listener;
        // This must follow setContentView, because binding looks the views up in the content just
        // set. The fields stay null until it runs, so the title is set after it.
        initViews();
        // Touching outside dismisses the dialog without calling the listener, the same as cancel.
        setCanceledOnTouchOutside(true);
        tv_title.setText(title);
    }

    public InputDialog(String title, String text, @NonNull Context context, InputListener listener) {
        this(title, context, listener);
        et_input.setText(text);
    }

    public InputDialog(String title, @NonNull Context context, int inputType, InputListener listener) {
        this(title, context, listener);
        // Only 1 selects the phone keyboard; any other value keeps the layout's input type.
        if (inputType == 1) {
            et_input.setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }

    public final void initViews() {
        ButterKnife.bind(this);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onConfirm(et_input.getText().toString().trim());
                dismiss();
            }
        });
    }

    public interface InputListener {
        void onConfirm(String phone);
    }
}
