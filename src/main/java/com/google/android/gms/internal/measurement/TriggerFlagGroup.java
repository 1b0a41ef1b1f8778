package com.google.android.gms.internal.measurement;

// Flag-group hook read before trigger settings; no flag group needs loading here.
public final class TriggerFlagGroup {
    /**
     * Does nothing, so calling it any number of times has no effect.
     */
    public static void load() {
    }
}
