// Small replacement for jzxiang's TimePickerDialog (com.jzxiang.pickerview), which isn't served: which wheels the dialog shows.
package com.jzxiang.pickerview.data;

public enum Type {
    /** Year, month, day, hour and minute. */
    ALL
}
