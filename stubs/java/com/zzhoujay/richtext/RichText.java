// Small replacement for the RichText library (com.zzhoujay.richtext), which isn't served: renders HTML into a TextView.
package com.zzhoujay.richtext;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichText {
    static final Map<Object, List<TextView>> bound = new HashMap<>();

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /**
     * Forgets the text views bound to the tag and empties them.
     */
    public static void clear(Object tag) {
        List<TextView> views = bound.remove(tag);
        if (views != null) {
            for (TextView view : views) {
                view.setText(null);
            }
        }
    }

    static void bind(Object tag, TextView view) {
        List<TextView> views = bound.get(tag);
        if (views == null) {
            views = new ArrayList<>();
            bound.put(tag, views);
        }
        views.add(view);
    }
}
