package app.locale;

import android.content.Context;

import java.util.Locale;

/** Holds the context whose resources give localized strings. */
public final class LocaleHelper {
    public final Context context;

    public LocaleHelper(Context context) {
        this.context = context;
    }

    // Accepts both "fr_FR" and "fr-FR".
    public static Locale toLocale(String name) {
        // Only underscores are changed; a malformed tag yields a partial or undetermined locale,
        // and a null name throws.
        return Locale.forLanguageTag(name.replace('_', '-'));
    }
}
