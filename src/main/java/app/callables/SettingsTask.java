package app.callables;

import app.common.Settings;
import java.util.concurrent.Callable;

/** Reads the language from the settings in the background (kind 1, the only one built). */
public final class SettingsTask implements Callable {
    public final Settings settings;
    public final int kind;

    public SettingsTask(Settings settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        // Returns the first locale's BCP 47 tag, such as "en-US"; getLocales needs API 24.
        return settings.getLanguage();
    }
}
