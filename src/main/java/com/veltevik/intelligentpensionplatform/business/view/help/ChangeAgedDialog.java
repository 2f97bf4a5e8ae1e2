package com.veltevik.intelligentpensionplatform.business.view.help;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

// 切换老人列表弹窗
public class ChangeAgedDialog extends Dialog {
    /**
     * These fields are filled by ChangeAgedDialog_ViewBinding from the ids given here.
     */
    @BindView(2131362451)
    public RecyclerView swipeTarget;
    @BindView(2131362767)
    public TextView tv_progress_tip;
    @BindView(2131362145)
    public ImageView iv_close;

    protected ChangeAgedDialog() {
        super(null);
    }
}
