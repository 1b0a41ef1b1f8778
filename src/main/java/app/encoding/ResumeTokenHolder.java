/*
 * Declares the named constant "RESUME_TOKEN" with number 2.
 */
package app.encoding;

public abstract class ResumeTokenHolder
{
    public static final app.symbols.NamedConstant RESUME_TOKEN = new app.symbols.NamedConstant("RESUME_TOKEN", 2);
}
