package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import app.events.OnEventListener;

// Wraps an app's event listener for the measurement service.
public final class EventListenerWrapper {
    public final OnEventListener listener;

    public EventListenerWrapper(OnEventListener listener) {
        this.listener = listener;
    }

    /**
     * Passes every argument unchanged to the wrapped listener; a null listener throws
     * NullPointerException here.
     */
    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        listener.onEvent(origin, name, params, timestampMillis);
    }
}
