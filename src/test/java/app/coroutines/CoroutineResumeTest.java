package app.coroutines;

import static org.junit.Assert.*;

import app.concurrent.Dispatcher;
import app.concurrent.JobSupport;
import app.encoding.DispatchUtil;
import app.internal.DispatchedContinuation;
import app.job.JobKeys;
import app.result.ResultHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;

public class CoroutineResumeTest {
    private final List<Object> log = new ArrayList<>();
    private final JobSupport job = new JobSupport();
    /**
     * The context answers only the job key, with the test's job.
     */
    private final CoroutineContext context = key -> key == JobKeys.KEY ? job : null;
    private final List<Runnable> dispatched = new ArrayList<>();

    /**
     * Queues blocks instead of running them. isDispatchNeeded decides whether resumeDirect goes
     * through dispatch.
     */
    private Dispatcher dispatcher(boolean needed) {
        return new Dispatcher() {
            public boolean isDispatchNeeded() {
                return needed;
            }

            public void dispatch(CoroutineContext c, Runnable block) {
                dispatched.add(block);
            }
        };
    }

    /**
     * Logs before and after running during, so a nested resume would show up between the two
     * entries.
     */
    private Continuation recording(String name, Runnable during) {
        return new Continuation() {
            public CoroutineContext getContext() {
                return context;
            }

            public void resumeWith(Object result) {
                log.add(name + ":" + result);
                during.run();
                log.add(name + " done");
            }
        };
    }

    @Test
    public void resumesPlainDispatchedAndInPlace() {
        DispatchUtil.resumeDirect(recording("plain", () -> { }), 1);
        // A dispatch is needed, so the block is only queued. Nothing is logged until it runs
        // below.
        DispatchUtil.resumeDirect(new DispatchedContinuation(dispatcher(true), recording("posted", () -> { })), 2);
        assertEquals(List.of("plain:1", "plain done"), log);
        dispatched.get(0).run();
        // No dispatch is needed, so the continuation resumes in place on this thread.
        DispatchUtil.resumeDirect(new DispatchedContinuation(dispatcher(false), recording("here", () -> { })), 3);
        assertEquals(List.of("plain:1", "plain done", "posted:2", "posted done", "here:3", "here done"), log);
    }

    @Test
    public void nestedResumeWaitsInTheUnconfinedQueue() {
        DispatchedContinuation inner = new DispatchedContinuation(dispatcher(false), recording("inner", () -> { }));
        // The inner resume, started while outer runs, waits until outer is done instead of nesting
        // inside it.
        DispatchUtil.resumeDirect(new DispatchedContinuation(dispatcher(false), recording("outer", () -> DispatchUtil.resumeDirect(inner, 2))), 1);
        assertEquals(List.of("outer:1", "outer done", "inner:2", "inner done"), log);
    }

    @Test
    public void inactiveJobResumesWithItsCancellation() {
        CancellationException cause = new CancellationException("stopped");
        // The job is cancelled before the resume, so "value" is never delivered.
        job.cancel(cause);
        List<Throwable> dropped = new ArrayList<>();
        Object[] resumed = new Object[1];
        DispatchedContinuation continuation = new DispatchedContinuation(dispatcher(false), new Continuation() {
            public CoroutineContext getContext() {
                return context;
            }

            public void resumeWith(Object result) {
                resumed[0] = result;
            }
        });
        DispatchUtil.resumeWithHandler(continuation, "value", dropped::add);
        assertEquals(List.of(cause), dropped);
        // The continuation resumes with the job's cancellation as a failure, and the handler gets
        // the same cause.
        assertSame(cause, ResultHolder.exceptionOrNull(resumed[0]));
    }
}
