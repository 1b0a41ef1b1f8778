package app.background;

import com.google.android.gms.internal.measurement.LaunchParams;

// What the client runtime is created with: the launch parameters and the identity value.
public final class RuntimeConfig {
    /**
     * May be null; MeasurementService then keeps no override package.
     */
    public final LaunchParams launchParams;
    public final long identityValue;

    public RuntimeConfig(LaunchParams launchParams, long identityValue) {
        this.launchParams = launchParams;
        this.identityValue = identityValue;
    }
}
