package app.camera;

/** Another name of app.checks.Checks. */
public final class Checks extends app.checks.Checks {
}
