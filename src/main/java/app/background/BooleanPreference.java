package app.background;

import android.content.SharedPreferences;

import java.util.function.Supplier;

// A boolean kept under one key of a preferences file.
public final class BooleanPreference {
    private final Supplier<SharedPreferences> file;
    private final String key;

    public BooleanPreference(Supplier<SharedPreferences> file, String key) {
        this.file = file;
        this.key = key;
    }

    public boolean get() {
        // Reads the file on every call; an absent key reads as false.
        return file.get().getBoolean(key, false);
    }

    public void set(boolean value) {
        // apply() writes to disk later, but get() in this process sees the new value at once.
        file.get().edit().putBoolean(key, value).apply();
    }
}
