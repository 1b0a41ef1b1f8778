/*
 * Declares an empty abstract class with no members of its own.
 */
package app.encoding;

public abstract class AbstractMarkerE {
}
