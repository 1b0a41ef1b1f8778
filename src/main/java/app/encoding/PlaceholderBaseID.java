/*
 * An empty abstract class with no members.
 */
package app.encoding;

public abstract class PlaceholderBaseID {
}
