/*
 * Empty abstract class, so it declares no state and no behaviour.
 */
package app.encoding;

public abstract class PlaceholderE {
}
