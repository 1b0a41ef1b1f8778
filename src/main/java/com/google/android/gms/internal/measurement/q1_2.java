package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import app.events.OnEventListener;

// Wraps an app's event listener for the measurement service.
public final class q1_2 {
    public final OnEventListener listener;

    public q1_2(OnEventListener listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        listener.onEvent(origin, name, params, timestampMillis);
    }
}
