package app.background;

import com.google.android.gms.internal.measurement.n1_2;

// What the client runtime is created with: the launch parameters and the identity value.
public final class RuntimeConfig {
    public final n1_2 launchParams;
    public final long identityValue;

    public RuntimeConfig(n1_2 launchParams, long identityValue) {
        this.launchParams = launchParams;
        this.identityValue = identityValue;
    }
}
