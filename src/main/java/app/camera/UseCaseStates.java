package app.camera;

import java.util.LinkedHashMap;

/** The camera's attached use cases, each with whether it is active. */
public final class UseCaseStates {

    /**
     * Insertion order is kept, so iteration follows the order in which use cases were attached.
     */
    public final LinkedHashMap<String, Boolean> states = new LinkedHashMap<>();

    public boolean isAttached(String useCaseId) {
        return states.containsKey(useCaseId);
    }

    // A use case that is not attached stays unknown.
    public void markInactive(String useCaseId) {
        // replace changes only a key that is present, so no entry is ever added here.
        states.replace(useCaseId, Boolean.FALSE);
    }
}
