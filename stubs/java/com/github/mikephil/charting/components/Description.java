// Small replacement for MPAndroidChart (com.github.mikephil.charting), which isn't served: the chart's description (no text is set, so none is drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
