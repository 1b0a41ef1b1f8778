package app.background;

import android.os.Bundle;

// A trigger from the platform: its uri, its source and when it fired.
public final class TriggerUri {
    public final String uri;
    public final int source;
    public final long timestamp;

    public TriggerUri(String uri, int source, long timestamp) {
        this.uri = uri;
        this.source = source;
        this.timestamp = timestamp;
    }

    /**
     * Each field is stored under its own name as the key; timestamp is stored as a long.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("uri", uri);
        bundle.putInt("source", source);
        bundle.putLong("timestamp", timestamp);
        return bundle;
    }
}
