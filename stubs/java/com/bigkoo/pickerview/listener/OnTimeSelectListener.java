// Small replacement for Android-PickerView (com.bigkoo.pickerview), which isn't served: the callback of the confirm button.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
