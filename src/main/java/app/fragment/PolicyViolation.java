package app.fragment;

/** A fragment strict-mode violation; thrown under PENALTY_DEATH. */
public class PolicyViolation extends RuntimeException {
    /**
     * Unchecked, so it can be thrown from any call without a throws clause.
     */
    public PolicyViolation(String message) {
        super(message);
    }
}
