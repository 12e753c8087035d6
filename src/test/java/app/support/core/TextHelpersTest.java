/*
 * Robolectric tests for the text and input helpers: baseline padding in TextViewCompat, the paint
 * parameters it copies from a view, EdgeEffectCompat pulls and the surrounding text that
 * EditorInfoHelper stores. Branches for older platforms are reached by wrapping calls in atSdk,
 * which fakes Build.VERSION.SDK_INT for the body and restores it afterwards. Each test builds its
 * own views from the shared application context.
 */
package app.support.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextDirectionHeuristics;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EdgeEffect;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import app.text.TextMetricsParams;
import app.views.CompatTextView;

// Native graphics, so that a copied paint keeps its text size.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // Runs the body as if on the given SDK level, then sets the level back.
    private static void atSdk(int level, Runnable body) {
        int actual = Build.VERSION.SDK_INT;
        // Build.VERSION.SDK_INT is a static final field, so it is overwritten reflectively; helper
        // code that branches on it then takes the path for that level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", level);
        try {
            body.run();
        } finally {
            // This runs in finally, so the real level comes back even when an assertion in the
            // body throws, and later code is not left on the faked level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", actual);
        }
    }

    @Test
    public void firstBaselinePaddingBelowApi28() {
        TextView textView = new TextView(context);
        Paint.FontMetricsInt metrics = textView.getPaint().getFontMetricsInt();
        // This picks top or ascent the same way the view's padding does. Both values sit above the
        // baseline, so fontTop is negative.
        int fontTop = textView.getIncludeFontPadding() ? metrics.top : metrics.ascent;
        atSdk(27, () -> {
            textView.setPadding(0, 7, 0, 0);
            // A height equal to the font's own top needs no extra padding, and the assertion shows
            // that the existing padding of 7 is kept rather than replaced.
            TextViewCompat.setFirstBaselineToTopHeight(textView, Math.abs(fontTop));
            assertEquals(7, textView.getPaddingTop());
            TextViewCompat.setFirstBaselineToTopHeight(textView, Math.abs(fontTop) + 20);
            // The expected padding is height + fontTop, which is the height minus the font's top.
            // For example, with fontTop = -28 and a height of 48, the padding is 20.
            assertEquals(Math.abs(fontTop) + 20 + fontTop, textView.getPaddingTop());
        });
        // This runs outside atSdk, so a negative height is rejected at the runner's own SDK level
        // too.
        assertThrows(IllegalArgumentException.class, () -> TextViewCompat.setFirstBaselineToTopHeight(textView, -1));
    }

    @Test
    public void lastBaselinePadding() {
        TextView textView = new TextView(context);
        Paint.FontMetricsInt metrics = textView.getPaint().getFontMetricsInt();
        // Bottom and descent lie below the baseline, so fontBottom is positive.
        int fontBottom = textView.getIncludeFontPadding() ? metrics.bottom : metrics.descent;
        TextViewCompat.setLastBaselineToBottomHeight(textView, Math.abs(fontBottom) + 30);
        // The padding is the height minus fontBottom, which here is always 30 whatever the font.
        assertEquals(Math.abs(fontBottom) + 30 - fontBottom, textView.getPaddingBottom());
        assertThrows(IllegalArgumentException.class, () -> TextViewCompat.setLastBaselineToBottomHeight(textView, -1));
    }

    @Test
    public void textPaintParamsFromTheView() {
        // Attached, with right-to-left support, so that the view resolves its text direction.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CompatTextView textView = new CompatTextView(activity);
        activity.setContentView(textView);
        textView.setTextSize(31f);
        textView.setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY);
        textView.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_FULL);
        // At the runner's SDK level, the text size, break strategy and hyphenation frequency must
        // all be carried over from the view.
        TextMetricsParams params = TextViewCompat.createTextPaint(textView);
        assertEquals(textView.getPaint().getTextSize(), params.textPaint.getTextSize(), 0f);
        assertEquals(Layout.BREAK_STRATEGY_HIGH_QUALITY, params.breakStrategy);
        assertEquals(Layout.HYPHENATION_FREQUENCY_FULL, params.hyphenationFrequency);

        // At level 27 the helper takes its older branch, which must give the same three values.
        atSdk(27, () -> {
            TextMetricsParams old = TextViewCompat.createTextPaint(textView);
            assertEquals(textView.getPaint().getTextSize(), old.textPaint.getTextSize(), 0f);
            assertEquals(Layout.BREAK_STRATEGY_HIGH_QUALITY, old.breakStrategy);
            assertEquals(Layout.HYPHENATION_FREQUENCY_FULL, old.hyphenationFrequency);
            textView.setTextDirection(View.TEXT_DIRECTION_RTL);
            // An explicit right-to-left direction maps to the matching heuristic instance, which
            // is checked by identity.
            assertSame(TextDirectionHeuristics.RTL, TextViewCompat.createTextPaint(textView).textDirection);
            textView.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
            assertSame(TextDirectionHeuristics.ANYRTL_LTR, TextViewCompat.createTextPaint(textView).textDirection);
            // With a password transformation, the heuristic is left-to-right even though the
            // direction set just before is ANY_RTL.
            textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            assertSame(TextDirectionHeuristics.LTR, TextViewCompat.createTextPaint(textView).textDirection);
        });
    }

    @Test
    public void edgeEffectPull() {
        // Robolectric's edge effect has no effect type, so from API 31 the platform uses none of a pull.
        EdgeEffect edgeEffect = new EdgeEffect(context);
        // A pull also leaves no distance, so getDistance reads 0 as well.
        assertEquals(0f, EdgeEffectCompat.onPull(edgeEffect, 0.2f, 0.5f), 0f);
        assertEquals(0f, EdgeEffectCompat.getDistance(edgeEffect), 0f);
        // At level 30 the pull amount comes back unchanged, so a delta of 0.3 gives 0.3.
        atSdk(30, () -> assertEquals(0.3f, EdgeEffectCompat.onPull(edgeEffect, 0.3f, 0.5f), 0f));
    }

    @Test
    public void surroundingTextIsACopyUnderItsKeys() {
        EditorInfo editorInfo = new EditorInfo();
        SpannableStringBuilder text = new SpannableStringBuilder("hello");
        // Selection head 1 and end 3 are stored as they are given.
        EditorInfoHelper.setSurroundingText(editorInfo, text, 1, 3);
        // The append happens after the call, yet the stored text is still "hello", so the helper
        // kept a copy rather than the builder itself.
        text.append(" world");
        // This key prefix is shared by every extra the helper writes.
        String prefix = "androidx.core.view.inputmethod.EditorInfoCompat.";
        assertEquals("hello", editorInfo.extras.getCharSequence(prefix + "CONTENT_SURROUNDING_TEXT").toString());
        assertEquals(1, editorInfo.extras.getInt(prefix + "CONTENT_SELECTION_HEAD"));
        assertEquals(3, editorInfo.extras.getInt(prefix + "CONTENT_SELECTION_END"));

        // Passing null text still writes the key, with a null value, instead of removing it.
        EditorInfoHelper.setSurroundingText(editorInfo, null, 0, 0);
        assertTrue(editorInfo.extras.containsKey(prefix + "CONTENT_SURROUNDING_TEXT"));
        assertNull(editorInfo.extras.getCharSequence(prefix + "CONTENT_SURROUNDING_TEXT"));
    }
}
