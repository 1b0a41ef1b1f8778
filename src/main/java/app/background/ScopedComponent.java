package app.background;

import androidx.camera.core.impl.k0_2;

// Another name of k0_2, the client runtime's component base.
public abstract class ScopedComponent extends k0_2 {
    protected ScopedComponent(MeasurementService runtime) {
        super(runtime);
    }
}
