// Small replacement for MPAndroidChart (com.github.mikephil.charting), which isn't served: what a line chart reads from a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
    float getLineWidth();

    int getCircleColor(int index);

    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();
}
