package app.background;

import android.content.SharedPreferences;

import java.util.function.Supplier;

// A long kept under one key of a preferences file.
public final class LongPreference {
    private final Supplier<SharedPreferences> file;
    private final String key;

    public LongPreference(Supplier<SharedPreferences> file, String key) {
        this.file = file;
        this.key = key;
    }

    public long get() {
        // The file is looked up on each call, not at construction; a missing key reads as 0.
        return file.get().getLong(key, 0L);
    }

    public void set(long value) {
        // apply writes to disk asynchronously, but a get right after it already sees the new
        // value.
        file.get().edit().putLong(key, value).apply();
    }
}
