package com.google.android.gms.internal.measurement;

import android.os.Bundle;

// Event interceptor: takes logged events instead of the listeners.
public interface EventInterceptor {
    /**
     * Gets each event's origin, name, params and time in milliseconds.
     */
    void interceptEvent(String origin, String name, Bundle params, long timestampMillis);
}
