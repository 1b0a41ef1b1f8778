package app.events;

import android.os.Bundle;

// Told of each event the measurement runtime logs.
public interface OnEventListener {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
