package g3;

/** Another name of app.checks.Checks. */
public final class b_2 extends app.checks.Checks {
    public static void e(Object value) {
        checkNotNull(value);
    }
}
