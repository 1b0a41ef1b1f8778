package app.common;

import android.content.Context;

/** Settings read from the app's context. */
public final class Settings {
    public final Context context;

    public Settings(Context context) {
        this.context = context;
    }

    public final String getLanguage() {
        // Uses the first locale in the user's list.
        return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }
}
