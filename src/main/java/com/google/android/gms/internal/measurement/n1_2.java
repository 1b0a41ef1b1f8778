package com.google.android.gms.internal.measurement;

import android.os.Bundle;

// Launch parameters: the origin (V), an override package (W) and consent values (X).
public final class n1_2 {
    public final String V, W;
    public final Bundle X;

    public n1_2(String origin, String overridePackage, Bundle consent) {
        this.V = origin;
        this.W = overridePackage;
        this.X = consent;
    }
}
