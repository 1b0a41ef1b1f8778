package com.google.android.gms.internal.measurement;

// Flag-group hook read before deep link settings; no flag group needs loading here.
public final class DeepLinkFlagGroup {
    /**
     * Does nothing, so calling it any number of times has no effect.
     */
    public static void load() {
    }
}
