// Small replacement for MPAndroidChart (com.github.mikephil.charting), which isn't served: one bar (x, height).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
