package shared;

/** A shared value with no state. */
public final class SharedValue {
}
