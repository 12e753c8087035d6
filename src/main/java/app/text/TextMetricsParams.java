/*
 * Holds the four values that text is measured with in final fields, taken from platform params or
 * given one by one.
 */
package app.text;

import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

/**
 * The parameters that text is measured with.
 */
public final class TextMetricsParams {
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    /**
     * Takes all four from a platform PrecomputedText.Params, a class added in API 28, such as
     * TextViewApi28.getTextMetricsParams returns.
     */
    public TextMetricsParams(PrecomputedText.Params params) {
        this(params.getTextPaint(), params.getTextDirection(), params.getBreakStrategy(), params.getHyphenationFrequency());
    }

    /**
     * The two ints are the same values that TextViewApi23 reads from a TextView.
     */
    public TextMetricsParams(TextPaint textPaint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
        this.textPaint = textPaint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }
}
