package app.internal;

import app.concurrent.CompletedExceptionally;
import app.concurrent.CompletedWithHandler;
import app.concurrent.Dispatcher;
import app.concurrent.Job;
import app.concurrent.JobSupport;
import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;
import app.encoding.DispatchUtil;
import app.encoding.Results;
import app.job.JobKeys;

import java.util.concurrent.CancellationException;

/** A continuation that resumes through its dispatcher; run() performs a dispatched resume. */
public final class DispatchedContinuation implements Continuation, Runnable {
    public final Dispatcher dispatcher;
    public final Continuation continuation;
    public Object _state = DispatchUtil.UNDEFINED_MARKER;
    // 1: cancellable, the job is checked before resuming.
    public int resumeMode;
    public Object countOrElement = 0;

    public DispatchedContinuation(Dispatcher dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        DispatchUtil.resumeDirect(this, result);
    }

    public void cancelCompletedResult(Object state, Throwable cause) {
        if (state instanceof CompletedWithHandler) {
            ((CompletedWithHandler) state).onCancellation.invoke(cause);
        }
    }

    public void handleFatalException(Throwable exception, Throwable finallyException) {
        Thread thread = Thread.currentThread();
        // Wrapped in an Error naming this continuation and handed to the current thread's uncaught
        // handler instead of being thrown.
        thread.getUncaughtExceptionHandler().uncaughtException(thread,
                new Error("Fatal exception in coroutines machinery for " + this, exception));
    }

    @Override
    public void run() {
        Object state = _state;
        // Cleared before resuming, so the same state is not delivered a second time.
        _state = DispatchUtil.UNDEFINED_MARKER;
        // Only a cancellable resume with a normal result checks the job; a failure is passed on as
        // it is.
        Job job = resumeMode == 1 && !(state instanceof CompletedExceptionally) ? (Job) getContext().get(JobKeys.KEY) : null;
        // A job that is no longer active takes precedence over the stored result, and the
        // continuation gets its cancellation instead.
        if (job != null && !job.isActive()) {
            CancellationException cause = ((JobSupport) job).getCancellationException();
            // The stored result is dropped, so its cancellation handler runs first, if it has one.
            cancelCompletedResult(state, cause);
            continuation.resumeWith(Results.failure(cause));
        } else if (state instanceof CompletedExceptionally) {
            continuation.resumeWith(Results.failure(((CompletedExceptionally) state).cause));
        } else {
            // A result with a handler is unwrapped to its plain value.
            continuation.resumeWith(state instanceof CompletedWithHandler ? ((CompletedWithHandler) state).result : state);
        }
    }
}
