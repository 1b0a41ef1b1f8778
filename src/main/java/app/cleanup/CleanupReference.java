package app.cleanup;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/** Runs cleanupAction once its referent is collected; registry holds it until then. */
public final class CleanupReference extends PhantomReference {
    public final Set registry;
    public final Runnable cleanupAction;

    public CleanupReference(Object referent, ReferenceQueue queue, Set registry, Runnable cleanupAction) {
        super(referent, queue);
        this.registry = registry;
        this.cleanupAction = cleanupAction;
        // The registry keeps this reference reachable; a phantom reference that is itself
        // collected is never enqueued, so its action would not run.
        registry.add(this);
    }
}
