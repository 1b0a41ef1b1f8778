/*
 * Declares no members and no state; being abstract, it cannot be instantiated directly.
 */
package app.encoding;

public abstract class ReservedTypeCc {
}
