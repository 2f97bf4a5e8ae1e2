/*
 * Shows the platform's about screen: initData sets the title and prints the installed app version,
 * and taps on the bound rows go through onClick either to the check-update display toggle or to an
 * AgreementActivity launch that carries a numeric id. The generated binding injects the views
 * before initData reads them, and createPresenter returns null.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.dave.view.FontTextView;
import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;

import app.presenter.BasePresenter;

public class MineAboutActivity extends TitleActivity {

    @BindView(R.id.tv_version_name)
    public TextView tvVersionName;
    @BindView(R.id.rl_check_update)
    public RelativeLayout rlCheckUpdate;
    @BindView(R.id.tv_latest_version)
    public TextView tvLatestVersion;
    @BindView(R.id.ftv_check_update)
    public FontTextView ftvCheckUpdate;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mine_about;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        setTitleText("关于平台");
        // The version name comes from AppUtils and is placed after the literal prefix "版本号" plus
        // "v".
        tvVersionName.setText("版本号" + "v" + AppUtils.getAppVersionName());
    }

    @OnClick({R.id.rl_check_update, R.id.rl_protocol, R.id.rl_privacy, R.id.rl_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_check_update://检查更新
                // Passing true makes the row unclickable, so repeated taps are ignored while the
                // latest-version text is shown.
                updateCheckState(true);
                break;
            case R.id.rl_protocol://协议
                // The number is all that tells AgreementActivity which row was tapped: 1 for the
                // protocol row and 2 for the privacy row.
                openAgreement(1);
                break;
            case R.id.rl_privacy://隐私
                openAgreement(2);
                break;
        }
    }


    /**
     * 更新检查状态
     */
    public final void updateCheckState(boolean isChecking) {
        // The two branches mirror each other. While checking, tvLatestVersion replaces
        // ftvCheckUpdate; false swaps them back and makes the row clickable again.
        if (isChecking) {
            rlCheckUpdate.setClickable(false);
            tvLatestVersion.setVisibility(View.VISIBLE);
            ftvCheckUpdate.setVisibility(View.GONE);
        } else {
            rlCheckUpdate.setClickable(true);
            tvLatestVersion.setVisibility(View.GONE);
            ftvCheckUpdate.setVisibility(View.VISIBLE);
        }
    }

    public final void openAgreement(int position) {
        // An explicit intent names the screen to open, and the id travels under the "EXTRA_KEY_ID"
        // key.
        Intent intent = new Intent(MineAboutActivity.this, AgreementActivity.class);
        intent.putExtra("EXTRA_KEY_ID", position);
        startActivity(intent);
    }
}
