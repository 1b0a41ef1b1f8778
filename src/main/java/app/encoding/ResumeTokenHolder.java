package app.encoding;

/**
 * Holds the shared RESUME_TOKEN constant.
 */
public abstract class ResumeTokenHolder
{
    public static final l.b_2 RESUME_TOKEN = new l.b_2("RESUME_TOKEN", 2);
}
