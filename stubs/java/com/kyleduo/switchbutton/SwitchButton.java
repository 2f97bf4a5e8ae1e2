// Small replacement for kyleduo's SwitchButton, which isn't served: a two-state button that toggles on a tap.
package com.kyleduo.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Checked state, setChecked and the OnCheckedChangeListener come from CompoundButton: a tap toggles
 * the state and tells the listener. It is drawn as the platform's check box.
 */
public class SwitchButton extends CompoundButton {
    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.checkboxStyle);
    }
}
