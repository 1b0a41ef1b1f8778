package com.google.android.gms.internal.measurement;

import android.os.Bundle;

// Event interceptor: takes logged events instead of the listeners.
public interface u5_2 {
    void interceptEvent(String origin, String name, Bundle params, long timestampMillis);
}
