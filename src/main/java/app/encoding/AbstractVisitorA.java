/*
 * Declares an abstract visitor whose one method receives a Visitable target.
 */
package app.encoding;

public abstract class AbstractVisitorA {
    public abstract void visit(Visitable target);
}
