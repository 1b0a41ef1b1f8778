package app.result;

/** A resume value is either the value itself or a Failure holding an exception. */
public class ResultHolder {
    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    public static Object failure(Throwable exception) {
        return new Failure(exception);
    }

    public static Throwable exceptionOrNull(Object result) {
        // A plain value, null included, yields null; only a Failure yields its exception.
        return result instanceof Failure ? ((Failure) result).exception : null;
    }
}
