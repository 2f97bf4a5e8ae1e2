// Small replacement for MPAndroidChart (com.github.mikephil.charting), which isn't served: a y axis (left or right of the chart).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
