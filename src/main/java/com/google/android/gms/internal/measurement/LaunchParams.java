package com.google.android.gms.internal.measurement;

import android.os.Bundle;

// Launch parameters: the origin, an override package and consent values.
public final class LaunchParams {
    public final String origin, overridePackage;
    public final Bundle consent;

    /**
     * Stores the three values as given; the consent bundle is kept by reference.
     */
    public LaunchParams(String origin, String overridePackage, Bundle consent) {
        this.origin = origin;
        this.overridePackage = overridePackage;
        this.consent = consent;
    }
}
