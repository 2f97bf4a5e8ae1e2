/*
 * Connects BindBraceletActivity to its layout. The constructor finds the serial input and stores
 * it in the activity, and sends clicks on the bind button and the scan row to onClickView through
 * debouncing listeners. unbind undoes this: it clears the target first so a second call throws,
 * then the field and both listeners, and finally the parent's bindings.
 */
package com.veltevik.intelligentpensionplatform.business.view.bracelet;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevik.intelligentpensionplatform.R;
import com.veltevik.intelligentpensionplatform.base.TitleActivity_ViewBinding;

public class BindBraceletActivity_ViewBinding extends TitleActivity_ViewBinding {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public BindBraceletActivity target;

    public View submitView;

    public View scanView;

    @UiThread
    public BindBraceletActivity_ViewBinding(BindBraceletActivity target, View source) {
        // The TitleActivity bindings are made first, so the parent's views exist before this class
        // adds its own.
        super(target, source);

        this.target = target;

        // Required lookups throw when the id is missing from the layout, so the field is never
        // silently left null.
        target.et_bracelet_username = Utils.findRequiredViewAsType(source, R.id.et_bracelet_username, "field 'et_bracelet_username'", EditText.class);
        submitView = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClickView'");
        // The debouncing listener ignores a repeat click that arrives before the first has been
        // handled, so a double tap does not send two bind requests.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        scanView = Utils.findRequiredView(source, R.id.ll_scan, "method 'onClickView'");
        scanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the activity's field be cleared after this.target is already null.
        BindBraceletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_bracelet_username = null;

        submitView.setOnClickListener(null);
        submitView = null;
        scanView.setOnClickListener(null);
        scanView = null;

        // The parent is unbound last, after this class has released its own views.
        super.unbind();
    }
}
