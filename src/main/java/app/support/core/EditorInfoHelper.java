/*
 * Stores the text around the cursor and the selection bounds in an EditorInfo's extras under fixed
 * string keys, creating the extras bundle first if it is missing.
 */
package app.support.core;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoHelper {

    public static void setSurroundingText(EditorInfo editorInfo, CharSequence text, int selStart, int selEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        SpannableStringBuilder builder = null;
        if (text != null) {
            // The text is copied into a new builder so later edits to the caller's text do not
            // change the stored value. Null text is stored as null.
            builder = new SpannableStringBuilder(text);
        }
        editorInfo.extras.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                builder);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
                selStart);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
                selEnd);
    }
}
