/*
 * A TextView subclass built from a Context alone, with no attribute set.
 */
package app.views;

import android.content.Context;
import android.widget.TextView;

public class CompatTextView extends TextView {

    public CompatTextView(Context context) {
        super(context);
    }
}
