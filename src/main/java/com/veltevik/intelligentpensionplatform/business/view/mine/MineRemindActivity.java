/*
 * Three switches for system reminders, task reminders and voice, each saved in ConfigStore as a
 * boolean under REMIND_SYSTEM, REMIND_TASK or REMIND_VOICE. initData restores the saved states,
 * which default to false when nothing is stored, before attaching the listener, so restoring does
 * not write back. After that, every toggle is saved at once by onCheckedChanged, which uses the
 * switch's view id to pick the key.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.widget.CompoundButton;

import butterknife.BindView;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity;
import com.kyleduo.switchbutton.SwitchButton;

import app.presenter.BasePresenter;
import app.core.ConfigStore;

public class MineRemindActivity extends TitleActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.sb_system_remind)
    public SwitchButton sbSystemRemind;
    @BindView(R.id.sb_task_remind)
    public SwitchButton sbTaskRemind;
    @BindView(R.id.sb_voice)
    public SwitchButton sbVoice;

    @Override
    public void initData() {
        setTitleText("提醒设置");

        sbSystemRemind.setChecked(ConfigStore.getBoolean("REMIND_SYSTEM", false));
        sbTaskRemind.setChecked(ConfigStore.getBoolean("REMIND_TASK", false));
        sbVoice.setChecked(ConfigStore.getBoolean("REMIND_VOICE", false));

        // Attached only after the restores above, so setChecked during setup does not trigger a
        // save.
        sbSystemRemind.setOnCheckedChangeListener(this);
        sbTaskRemind.setOnCheckedChangeListener(this);
        sbVoice.setOnCheckedChangeListener(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_mine_remind;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The view id selects the preference key, and b is the switch's new state.
        switch (compoundButton.getId()) {
            case R.id.sb_system_remind:
                ConfigStore.putBoolean("REMIND_SYSTEM", b);
                break;
            case R.id.sb_task_remind:
                ConfigStore.putBoolean("REMIND_TASK", b);
                break;
            case R.id.sb_voice:
                ConfigStore.putBoolean("REMIND_VOICE", b);
                break;
            default:
                // Any other button is ignored and nothing is stored.
                break;
        }
    }
}
