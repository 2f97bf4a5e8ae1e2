/*
 * Looks up tvContent for AgreementActivity after the parent binding binds its own views. It clears
 * the field again in unbind, which throws if called a second time.
 */
package com.veltevik.intelligentpensionplatform.business.view.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class AgreementActivity_ViewBinding extends TitleActivity_ViewBinding {
    /**
     * Null once unbound; unbind checks it to reject a repeat call.
     */
    public AgreementActivity target;

    @UiThread
    public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        AgreementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvContent = null;

        super.unbind();
    }
}
