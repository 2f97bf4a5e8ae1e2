// Small replacement for jzxiang's TimePickerDialog (com.jzxiang.pickerview), which isn't served: hears the time chosen.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
