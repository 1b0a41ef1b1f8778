package app.layout;

/** One window layout state, as relayed to layout consumers. */
public final class LayoutInfo {
}
