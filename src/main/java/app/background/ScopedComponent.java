package app.background;

import androidx.camera.core.impl.RuntimeComponent;

// Another name of RuntimeComponent, the client runtime's component base.
public abstract class ScopedComponent extends RuntimeComponent {
    protected ScopedComponent(MeasurementService runtime) {
        // Adds nothing; the runtime is handed to RuntimeComponent.
        super(runtime);
    }
}
