/*
 * Shows either the user agreement or the privacy policy, chosen by the int extra "EXTRA_KEY_ID".
 * Value 1, also the default when the extra is absent, sets the title and loads the agreement; 2
 * loads the privacy policy; any other value loads nothing. showContent renders the loaded HTML
 * into tvContent through RichText, which is bound to this activity and cleared in onDestroy.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.veltevik.intelligentpensionplatform.bean.NoticeBean;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

import app.mine.guardian.AgreementPresenter;

/**
 * 类功能描述 : 用户隐私政策和协议
 */
public class AgreementActivity extends TitleActivity<AgreementPresenter> {
    @BindView(R.id.tvContent)
    public TextView tvContent;

    public int agreementType;

    @Override
    public void initData() {
        agreementType = getIntent().getIntExtra("EXTRA_KEY_ID", 1);
        if (agreementType == 1) {
            setTitleText("用户协议");
            presenter.loadProtocol();
        } else if (agreementType == 2) {
            setTitleText("隐私政策");
            presenter.loadPrivacy();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_agreement_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
    }

    @Override
    public AgreementPresenter createPresenter() {
        return new AgreementPresenter();
    }

    @SuppressLint("SetTextI18n")
    public void showContent(NoticeBean protocolBean) {
        // Null or empty HTML leaves tvContent unchanged.
        if (!(TextUtils.isEmpty(protocolBean.content_html))) {
            RichTextConfig.RichTextConfigBuild builder = RichText.from(protocolBean.content_html);
            builder.bind(this);
            builder.into(tvContent);

        }
    }
}
