package app.dynamicrange;

import app.handlers.DispatchHandler;

/** Dynamic ranges of a camera that reports no profiles: the standard range only. */
public final class DynamicRangeDefaults {

    /**
     * Created once when this class loads and shared by all callers.
     */
    public static final DispatchHandler standard = new DispatchHandler(2, new DynamicRangeDefaults());
}
