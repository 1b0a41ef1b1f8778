package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

import app.background.EventManager;

// Kind 1: a change of a TCF preference schedules reading them (the event manager's TCF task).
public final class e6_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final Object target;

    public e6_2(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (key != null && key.startsWith("IABTCF_")) {
            ((EventManager) target).tcfTask.start();
        }
    }
}
