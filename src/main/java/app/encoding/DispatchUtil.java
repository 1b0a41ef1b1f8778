/*
 * Resumes a suspended continuation with a result object. For a DispatchedContinuation, the result
 * is first wrapped as a state object. That state is then handed to the dispatcher, queued on this
 * thread's event loop when an unconfined loop is already running, or resumed inline. An inline
 * resume runs under the job's cancellation check and the continuation's thread context, then
 * drains queued unconfined events. Any other continuation is resumed directly.
 */
package app.encoding;

import java.util.concurrent.CancellationException;
import app.job.JobKeys;
import app.result.ResultHolder;
import app.collections.ArrayQueue;
import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;
import app.context.UndispatchedFactory;
import app.functions.ResumeHandler;
import app.symbols.Marker;
import app.concurrent.CompletedExceptionally;
import app.concurrent.CompletedWithHandler;
import app.concurrent.Dispatcher;
import app.concurrent.EventLoop;
import app.concurrent.Job;
import app.concurrent.JobSupport;
import app.concurrent.ScopedCoroutine;
import app.concurrent.ThreadLocalEventLoop;
import app.internal.DispatchedContinuation;

public abstract class DispatchUtil {
    public static final Marker UNDEFINED_MARKER = new Marker("UNDEFINED", 2);
    public static final Marker CLAIMED_MARKER = new Marker("REUSABLE_CLAIMED", 2);

    public static final void resumeWithHandler(Continuation continuation, Object obj, ResumeHandler onCancellation) {
        boolean cancelled;
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            Throwable exception = ResultHolder.exceptionOrNull(obj);
            // A failed result becomes CompletedExceptionally(e, false). A success with a handler
            // becomes CompletedWithHandler(obj, handler), and a success with a null handler stays
            // obj.
            Object state = exception == null ? onCancellation != null ? new CompletedWithHandler(obj, onCancellation) : obj : new CompletedExceptionally(exception, false);
            Continuation delegate = dispatched.continuation;
            dispatched.getContext();
            Dispatcher dispatcher = dispatched.dispatcher;
            // State and resume mode are stored before dispatch so the dispatched task can read
            // them when the dispatcher runs it.
            if (dispatcher.isDispatchNeeded()) {
                dispatched._state = state;
                dispatched.resumeMode = 1;
                dispatcher.dispatch(dispatched.getContext(), dispatched);
                return;
            }
            EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
            // An unconfined loop is already running on this thread: queue instead of resuming in place
            if (eventLoop.useCount >= 4294967296L) {
                dispatched._state = state;
                dispatched.resumeMode = 1;
                ArrayQueue arrayQueue = eventLoop.unconfinedQueue;
                // The queue is created lazily, on the first event queued here.
                if (arrayQueue == null) {
                    eventLoop.unconfinedQueue = arrayQueue = new ArrayQueue();
                }
                arrayQueue.addLast(dispatched);
                return;
            }
            // The use count is raised for the inline run and lowered in the finally block, so a
            // throw can't leave it raised.
            eventLoop.incrementUseCount(true);
            try {
                Job job = (Job) dispatched.getContext().get(JobKeys.KEY);
                // A missing or active job lets the resume go ahead. A cancelled job hands its
                // CancellationException and the prepared state to cancelCompletedResult, then
                // resumes with that failure instead of obj.
                if (job == null || job.isActive()) {
                    cancelled = false;
                } else {
                    CancellationException cancellationException = ((JobSupport) job).getCancellationException();
                    dispatched.cancelCompletedResult(state, cancellationException);
                    dispatched.resumeWith(Results.failure(cancellationException));
                    cancelled = true;
                }
                if (!cancelled) {
                    Object countOrElement = dispatched.countOrElement;
                    CoroutineContext context = delegate.getContext();
                    // The continuation's thread context is installed around resumeWith and
                    // restored in the finally block, even on a throw. The restore is skipped only
                    // when an undispatched coroutine exists and clearThreadContext returns false.
                    Object oldValue = ThreadContext.updateThreadContext(context, countOrElement);
                    ScopedCoroutine undispatched = oldValue != ThreadContext.NO_THREAD_DATA ? UndispatchedFactory.createIfNeeded(delegate, context, oldValue) : null;
                    try {
                        delegate.resumeWith(obj);
                    } finally {
                        if (undispatched == null || undispatched.clearThreadContext()) {
                            ThreadContext.restoreThreadContext(context, oldValue);
                        }
                    }
                }
                // Runs queued unconfined events until processUnconfinedEvent returns false.
                do {
                } while (eventLoop.processUnconfinedEvent());
            } catch (Throwable e) {
                // Any throwable from the job check, the resume or the draining goes to
                // handleFatalException rather than propagating to the caller.
                dispatched.handleFatalException(e, null);
            } finally {
                eventLoop.decrementUseCount(true);
            }
        } else {
            // Other continuations skip dispatch and never see the handler: the raw result goes
            // straight to resumeWith.
            continuation.resumeWith(obj);
        }
    }

    /**
     * Same as resumeWithHandler with no handler, so a success is stored unwrapped.
     */
    public static void resumeDirect(Continuation continuation, Object obj) {
        resumeWithHandler(continuation, obj, null);
    }
}
