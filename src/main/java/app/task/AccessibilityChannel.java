package app.task;

/** Flutter's accessibility message channel: its messages go to the handler the embedding attached. */
public final class AccessibilityChannel {
    // A Holder around the AccessibilityBridge, or null while no embedding listens.
    public Object handler;
}
