package app.observe;

/** Camera state value that DispatchRunnable kind 1 hands to an observer. */
public final class StateValue {
}
