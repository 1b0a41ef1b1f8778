/*
 * Declares an empty abstract base type with no fields or methods.
 */
package app.encoding;

public abstract class AbstractMessageJ {
}
