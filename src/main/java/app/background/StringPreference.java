package app.background;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Iterator;
import java.util.function.Supplier;

import org.json.JSONException;
import org.json.JSONObject;

// A string kept under one key of a preferences file; null removes it. A bundle of strings is kept as JSON.
public final class StringPreference {
    private final Supplier<SharedPreferences> file;
    private final String key;

    public StringPreference(Supplier<SharedPreferences> file, String key) {
        this.file = file;
        this.key = key;
    }

    public String get() {
        // Returns null when the key is absent.
        return file.get().getString(key, null);
    }

    public void set(String value) {
        // apply writes in the background; passing null removes the key.
        file.get().edit().putString(key, value).apply();
    }

    public void setBundle(Bundle bundle) {
        JSONObject json = new JSONObject();
        try {
            for (String name : bundle.keySet()) {
                // getString gives null for values that are not strings, and JSONObject.put with
                // null drops the name, so such entries are not kept.
                json.put(name, bundle.getString(name));
            }
        } catch (JSONException e) {
            // put fails on a null name, which is reported as a bad argument.
            throw new IllegalArgumentException(e);
        }
        set(json.toString());
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        String stored = get();
        try {
            // A missing value reads as an empty object, so the bundle comes back empty.
            JSONObject json = new JSONObject(stored == null ? "{}" : stored);
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                bundle.putString(name, json.getString(name));
            }
        } catch (JSONException e) {
            // A damaged value reads as an empty bundle.
        }
        return bundle;
    }
}
