package app.fragment;

/** Fragment strict-mode policy flags. */
public final class StrictModePolicy {
    /**
     * Holds constants only; never instantiated.
     */
    private StrictModePolicy() {}

    // The lax policy: no penalty set.
    public static final int DEFAULT_FLAGS = 0;
}
