/*
 * Gets ICU DecimalFormatSymbols for a locale from android.icu, available from API 24.
 */
package app.widget;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

public abstract class TextViewApi24 {

    public static DecimalFormatSymbols getDecimalFormatSymbols(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }
}
