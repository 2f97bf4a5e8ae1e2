/*
 * Declares the aged-person chooser dialog's list, progress tip and close icon.
 * ChangeAgedDialog_ViewBinding fills these fields by view id.
 */
package com.veltevik.intelligentpensionplatform.business.view.help;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevik.intelligentpensionplatform.R;

import butterknife.BindView;

// 切换老人列表弹窗
public class ChangeAgedDialog extends Dialog {
    /**
     * Bound to rv_choose_aged despite its field name.
     */
    @BindView(R.id.rv_choose_aged)
    public RecyclerView swipeTarget;
    @BindView(R.id.tv_progress_tip)
    public TextView tv_progress_tip;
    @BindView(R.id.iv_close)
    public ImageView iv_close;

    protected ChangeAgedDialog() {
        super(null);
    }
}
