package app.tasks;

import static org.junit.Assert.*;

import app.api.ApiException;
import app.common.TaskExecutor;
import app.dispatch.DispatchRunnable;
import app.handlers.DispatchHandler;
import app.model.ResultData;
import app.processing.ProcessingException;

import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class TaskJobsTest {
    /**
     * queue only records runnables, so a test decides when listeners and continuations run, and
     * sees their kinds.
     */
    private final List<Runnable> posted = new ArrayList<>();
    private final Executor queue = posted::add;
    private final List<Object> heard = new ArrayList<>();

    /**
     * Returns the kinds in posting order, after running each runnable once. Every posted runnable
     * must be a DispatchRunnable, or the cast throws. A runnable that posts to queue while this
     * loop runs makes the iteration throw ConcurrentModificationException.
     */
    private List<Integer> runPosted() {
        List<Integer> kinds = new ArrayList<>();
        for (Runnable r : posted) {
            kinds.add(((DispatchRunnable) r).kind);
            r.run();
        }
        posted.clear();
        return kinds;
    }

    private TaskImpl listened() {
        TaskImpl task = new TaskImpl();
        // The success and failure listeners add the value or exception itself to heard.
        task.addSuccessListener(queue, heard::add);
        task.addFailureListener(queue, heard::add);
        task.addCompleteListener(queue, t -> heard.add("complete"));
        task.addCanceledListener(queue, () -> heard.add("canceled"));
        return task;
    }

    @Test
    public void listenersHearOnTheirExecutorsThroughKinds21To23() {
        TaskImpl ok = listened();
        ok.setResult("v");
        assertTrue(heard.isEmpty());
        // The success listener (23) is posted before the complete listener (21), in the order they
        // were added.
        assertEquals(List.of(23, 21), runPosted());
        assertEquals(List.of("v", "complete"), heard);

        heard.clear();
        IOException failure = new IOException();
        listened().setException(failure);
        assertEquals(List.of(22, 21), runPosted());
        assertEquals(List.of(failure, "complete"), heard);

        heard.clear();
        listened().setCanceled();
        // The canceled listener is heard before anything is run from queue. Only the complete
        // listener goes through queue here.
        assertEquals(List.of("canceled"), heard);
        assertEquals(List.of(21), runPosted());
    }

    @Test
    public void continuationsRunAsKinds19And20() {
        // Continuations on this executor finish without runPosted, as the assertions right after
        // setResult and setException show.
        Executor direct = TaskExecutors.defaultExecutor;
        TaskImpl source = new TaskImpl();
        Task mapped = source.continueWith(queue, t -> t.getResult() + "!");
        source.setResult("a");
        assertEquals(List.of(19), runPosted());
        assertEquals("a!", mapped.getResult());

        IOException failure = new IOException();
        TaskImpl failed = new TaskImpl();
        // getResult on the failed source throws. The continued task fails with that same
        // exception, not a wrapper.
        Task unwrapped = failed.continueWith(direct, Task::getResult);
        failed.setException(failure);
        assertSame(failure, unwrapped.getException());

        TaskImpl canceled = new TaskImpl();
        // The function never runs on a canceled source; the continued task is canceled instead.
        Task skipped = canceled.continueWith(direct, t -> {
            throw new AssertionError();
        });
        canceled.setCanceled();
        assertTrue(skipped.isCanceled());

        TaskImpl inner = new TaskImpl();
        TaskImpl outer = new TaskImpl();
        Task chained = outer.continueWithTask(queue, t -> inner);
        // A continuation that returns null instead of a task fails its task with "Continuation
        // returned null".
        Task empty = outer.continueWithTask(direct, t -> null);
        outer.setResult(1);
        // Only one 20 is posted, because empty continues on the executor that needs no runPosted.
        // chained completes only when inner does.
        assertEquals(List.of(20), runPosted());
        inner.setResult("b");
        assertEquals("b", chained.getResult());
        assertEquals("Continuation returned null", empty.getException().getMessage());
    }

    @Test
    public void successContinuationRunsAsKind24() {
        ResultData data = new ResultData();
        TaskImpl source = new TaskImpl();
        Task next = source.onSuccessTask(queue, new DispatchHandler(0, new AtomicReference<>(data)));
        Task missing = source.onSuccessTask(queue, new DispatchHandler(0, new AtomicReference<>()));
        source.setResult(null);
        assertEquals(List.of(24, 24), runPosted());
        assertSame(data, next.getResult());
        // An empty reference leaves no result to hand on, so that task fails with an ApiException
        // carrying RESULT_INTERNAL_ERROR.
        assertSame(Status.RESULT_INTERNAL_ERROR, ((ApiException) missing.getException()).status);

        TaskImpl canceled = new TaskImpl();
        Task after = canceled.onSuccessTask(queue, v -> {
            throw new AssertionError();
        });
        canceled.setCanceled();
        // The function is skipped for a canceled source, and the resulting task is canceled.
        runPosted();
        assertTrue(after.isCanceled());
    }

    @Test
    public void callablesCompleteTasksThroughKinds25And28() throws Exception {
        TaskImpl task = new TaskImpl();
        // Even an Error thrown by the callable fails the task as a RuntimeException.
        new DispatchRunnable((java.util.concurrent.Callable) () -> {
            throw new AssertionError("boom");
        }, 25, task).run();
        assertEquals(RuntimeException.class, task.getException().getClass());

        IOException failure = new IOException();
        // submit runs the callable off the test thread. The test waits up to 5 seconds for the
        // failure listener's latch. The IOException comes back wrapped in a ProcessingException
        // whose cause is the original.
        Task submitted = TaskExecutor.submit(() -> {
            throw failure;
        });
        DispatchHandler latch = new DispatchHandler(21);
        submitted.addFailureListener(TaskExecutors.defaultExecutor, latch);
        assertTrue(((CountDownLatch) latch.payload).await(5, TimeUnit.SECONDS));
        assertTrue(submitted.getException() instanceof ProcessingException);
        assertSame(failure, submitted.getException().getCause());
    }

    @Test
    public void awaitLatchCountsDownOnEveryOutcome() {
        // Each latch starts at count 1, and one outcome of any kind, success or cancel, brings it
        // to 0.
        DispatchHandler latch = new DispatchHandler(21);
        latch.onSuccess(null);
        assertEquals(0, ((CountDownLatch) latch.payload).getCount());
        TaskImpl canceled = new TaskImpl();
        DispatchHandler canceledLatch = new DispatchHandler(21);
        canceled.addCanceledListener(TaskExecutors.defaultExecutor, canceledLatch);
        canceled.setCanceled();
        assertEquals(0, ((CountDownLatch) canceledLatch.payload).getCount());
    }
}
