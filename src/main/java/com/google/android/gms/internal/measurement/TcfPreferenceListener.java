package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

import app.background.EventManager;

// Kind 1: a change of a TCF preference schedules reading them (the event manager's TCF task).
public final class TcfPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final Object target;

    /**
     * kind is not stored; target must be an EventManager, or a matching change throws
     * ClassCastException.
     */
    public TcfPreferenceListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // A null key is ignored; only keys starting with IABTCF_ schedule the task.
        if (key != null && key.startsWith("IABTCF_")) {
            ((EventManager) target).tcfTask.start();
        }
    }
}
