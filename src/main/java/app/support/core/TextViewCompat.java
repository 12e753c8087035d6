/*
 * Applies typographic settings to TextViews across platform levels. Two methods set top or bottom
 * padding so that the first or last baseline sits a given distance from the view's edge. A third
 * builds TextMetricsParams from the view's paint, break strategy, hyphenation frequency and text
 * direction. From level 28, the first-baseline and metrics paths delegate to platform helpers;
 * below it, the values are computed here.
 */
package app.support.core;

import android.graphics.Paint;
import android.os.Build;
import android.text.InputType;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import app.text.TextMetricsParams;
import app.views.CompatTextView;
import app.widget.TextViewApi23;
import app.widget.TextViewApi24;
import app.widget.TextViewApi28;

public abstract class TextViewCompat {

    public static void setFirstBaselineToTopHeight(TextView textView, int height) {
        if (height < 0) {
            throw new IllegalArgumentException();
        }
        if (Build.VERSION.SDK_INT >= 28) {
            TextViewApi28.setFirstBaselineToTopHeight(textView, height);
            return;
        }
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        // Font metrics above the baseline are negative. With font padding included the taller top
        // is used; otherwise the ascent is used.
        int fontTop = textView.getIncludeFontPadding() ? fontMetricsInt.top : fontMetricsInt.ascent;
        if (height > Math.abs(fontTop)) {
            // The new top padding is the height plus that negative offset; for example, a height
            // of 40 with an ascent of -30 gives a padding of 10. A height within the font's own
            // extent leaves the padding unchanged.
            textView.setPadding(textView.getPaddingLeft(), height + fontTop, textView.getPaddingRight(), textView.getPaddingBottom());
        }
    }

    public static void setLastBaselineToBottomHeight(TextView textView, int height) {
        if (height < 0) {
            throw new IllegalArgumentException();
        }
        Paint.FontMetricsInt fontMetricsInt = textView.getPaint().getFontMetricsInt();
        // Metrics below the baseline are positive: bottom is used when font padding is included,
        // and descent otherwise.
        int fontBottom = textView.getIncludeFontPadding() ? fontMetricsInt.bottom : fontMetricsInt.descent;
        if (height > Math.abs(fontBottom)) {
            // The bottom padding becomes the height minus that value; for example, a height of 20
            // with a descent of 8 gives 12.
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), height - fontBottom);
        }
    }

    public static TextMetricsParams createTextPaint(CompatTextView textView) {
        if (Build.VERSION.SDK_INT >= 28) {
            return new TextMetricsParams(TextViewApi28.getTextMetricsParams(textView));
        }
        // The paint is copied, so the returned params do not follow later changes to the view's
        // paint.
        TextPaint textPaint = new TextPaint(textView.getPaint());
        // First-strong left-to-right remains the heuristic unless a branch below picks another.
        TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        int breakStrategy = TextViewApi23.getBreakStrategy(textView);
        int hyphenationFrequency = TextViewApi23.getHyphenationFrequency(textView);
        if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
            // Password text is always laid out left to right.
            textDirectionHeuristic = TextDirectionHeuristics.LTR;
        } else if (Build.VERSION.SDK_INT >= 28 && (textView.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
            // For phone input, the direction follows the locale's first digit: a right-to-left or
            // Arabic right-to-left directionality gives RTL, and any other gives LTR.
            byte directionality = Character.getDirectionality(TextViewApi28.getDigitStrings(TextViewApi24.getDecimalFormatSymbols(textView.getTextLocale()))[0].codePointAt(0));
            textDirectionHeuristic = (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                    || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC)
                    ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
        } else {
            // Maps the view's text direction to a heuristic; unknown values and FIRST_STRONG_LTR keep
            // the first-strong left-to-right default unless the layout is right to left.
            boolean isRtl = textView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            switch (textView.getTextDirection()) {
                // Plain first-strong follows the layout: a right-to-left layout selects
                // FIRSTSTRONG_RTL, and otherwise the default stays.
                case View.TEXT_DIRECTION_FIRST_STRONG:
                    if (isRtl) {
                        textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    }
                    break;
                case View.TEXT_DIRECTION_ANY_RTL:
                    textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case View.TEXT_DIRECTION_LTR:
                    textDirectionHeuristic = TextDirectionHeuristics.LTR;
                    break;
                case View.TEXT_DIRECTION_RTL:
                    textDirectionHeuristic = TextDirectionHeuristics.RTL;
                    break;
                case View.TEXT_DIRECTION_LOCALE:
                    textDirectionHeuristic = TextDirectionHeuristics.LOCALE;
                    break;
                // An explicit FIRST_STRONG_LTR keeps the default whatever the layout direction.
                case View.TEXT_DIRECTION_FIRST_STRONG_LTR:
                    break;
                case View.TEXT_DIRECTION_FIRST_STRONG_RTL:
                    textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                default:
                    if (isRtl) {
                        textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                    }
                    break;
            }
        }
        // Break strategy and hyphenation frequency are read from the view before the direction is
        // decided, and all four values go into the result.
        return new TextMetricsParams(textPaint, textDirectionHeuristic, breakStrategy, hyphenationFrequency);
    }
}
