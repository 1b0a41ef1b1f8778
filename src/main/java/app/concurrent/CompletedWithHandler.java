package app.concurrent;

import app.functions.ResumeHandler;

/** A resume value with the handler to call if it is dropped on cancellation. */
public final class CompletedWithHandler {
    public final Object result;
    public final ResumeHandler onCancellation;

    public CompletedWithHandler(Object result, ResumeHandler onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
