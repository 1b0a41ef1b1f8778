package app.logging;

/** Log holder of the sign-in coordinator; its messages go to android.util.Log under their tags. */
public final class ClientLogger {
}
