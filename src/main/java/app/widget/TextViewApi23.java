/*
 * Reads a TextView's break strategy and hyphenation frequency, getters added in API 23.
 */
package app.widget;

import android.widget.TextView;

public abstract class TextViewApi23 {

    public static int getBreakStrategy(TextView textView) {
        return textView.getBreakStrategy();
    }

    public static int getHyphenationFrequency(TextView textView) {
        return textView.getHyphenationFrequency();
    }
}
