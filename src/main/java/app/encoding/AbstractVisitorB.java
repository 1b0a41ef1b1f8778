/*
 * Declares an abstract type whose one method accepts an AbstractVisitorA.
 */
package app.encoding;

public abstract class AbstractVisitorB {
    public abstract void visit(AbstractVisitorA visitor);
}
