/*
 * A dialog that takes an ID number and offers two actions, collecting and approving, both reported
 * through FaceActionListener. The two buttons are enabled only while the field holds exactly 18
 * characters. On approve the checked radio button is mapped to insurance type 1 or 2. Either
 * button closes the dialog whether or not a listener is set.
 */
package com.veltevik.intelligentpensionplatform.business.view.insurance;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevik.intelligentpensionplatform.R;

/**
 * 根据身份证查询
 */
public class InsuranceFaceDialog extends Dialog{
    // 身份证号
    @BindView(R.id.et_idcard)
    public EditText et_idcard;
    // 社保类型
    @BindView(R.id.rg_insurance)
    public RadioGroup rg_insurance;
    // 采集信息
    @BindView(R.id.btn_gather)
    public Button btn_gather;
    // 提交审核
    @BindView(R.id.btn_approve)
    public Button btn_approve;

    /**
     * May be null; the buttons then only close the dialog.
     */
    public FaceActionListener listener;

    public InsuranceFaceDialog(@NonNull Context context, FaceActionListener listener) {
        super(context, R.style.InfoDialogTheme);
        // The content view must be set before initViews, because binding looks the views up in it.
        setContentView(R.layout.diglog_insurance_face);
        this.listener = listener;
        initViews();
        //点击空白处可关闭
        setCanceledOnTouchOutside(true);
    }

    public final void initViews() {
        ButterKnife.bind(this);
        et_idcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any 18 characters enable both buttons. The state before the first edit comes
                // from the layout, not from this code.
                if (editable.toString().length()==18){
                    setButtonsEnabled(true);
                }else {
                    setButtonsEnabled(false);
                }
            }
        });

        btn_gather.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    String idcard = et_idcard.getText().toString();
                    listener.onGather(idcard);
                }
                //隐藏弹窗
                dismiss();
            }
        });

        btn_approve.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    String idcard = et_idcard.getText().toString();
                    // Type 1 only when rb_sb_0 is checked. Any other button, or none checked (id
                    // -1), gives type 2.
                    int choose = R.id.rb_sb_0 == rg_insurance.getCheckedRadioButtonId()?1:2;
                    listener.onApprove(idcard,choose);
                }

                //隐藏弹窗
                dismiss();
            }
        });

        setTitle("\u641c\u7d22\u8001\u4eba");

    }

    /**
     * Both buttons always change together, and the background is switched with the enabled state
     * so a disabled button also looks disabled.
     */
    public final void setButtonsEnabled(boolean isEnable){
        if (isEnable){
            btn_gather.setEnabled(true);
            btn_gather.setBackgroundResource(R.drawable.button_submit);
            btn_approve.setEnabled(true);
            btn_approve.setBackgroundResource(R.drawable.button_submit);
        }else{
            btn_gather.setEnabled(false);
            btn_gather.setBackgroundResource(R.drawable.button_submit_disable);
            btn_approve.setEnabled(false);
            btn_approve.setBackgroundResource(R.drawable.button_submit_disable);
        }
    }

    public interface FaceActionListener {
        void onGather(String idCard);
        void onApprove(String idCard, int insuranceType);
    }
}
