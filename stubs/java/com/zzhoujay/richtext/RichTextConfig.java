// Small replacement for the RichText library (com.zzhoujay.richtext), which isn't served: the builder RichText.from gives.
package com.zzhoujay.richtext;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

public class RichTextConfig {

    public static class RichTextConfigBuild {
        final String source;
        Object tag;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        public RichTextConfigBuild bind(Object tag) {
            this.tag = tag;
            return this;
        }

        public void into(TextView textView) {
            if (tag != null) {
                RichText.bind(tag, textView);
            }
            // Images in the HTML aren't loaded here, unlike RichText, which fetches and shows
            // them.
            textView.setText(HtmlCompat.fromHtml(source == null ? "" : source, HtmlCompat.FROM_HTML_MODE_LEGACY));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
