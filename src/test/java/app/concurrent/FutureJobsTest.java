package app.concurrent;

import static org.junit.Assert.*;

import app.dispatch.DispatchRunnable;
import app.encoding.FutureChains;
import app.futures.FutureCompleter;
import app.futures.FutureUtils;
import app.handlers.DispatchHandler;
import app.task.TimestampSource;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

public class FutureJobsTest {
    @Test
    public void kind0ReadsTheTimestampAtRunTimeIntoTheCompleter() throws Exception {
        long[] clock = {5};
        Completer completer = new Completer();
        // The source is read when the job runs, not when it is built: 5 at construction, 42 at
        // run.
        Runnable job = new app.task.DispatchRunnable((TimestampSource) () -> clock[0], 0, completer);
        clock[0] = 42;
        job.run();
        assertEquals(42L, completer.future.get());
    }

    @Test
    public void propagateCopiesTheOutcomeThroughKind26() throws Exception {
        ResultFuture source = new ResultFuture();
        Completer completer = new Completer();
        // The source's failure reaches the completer as the cause of the ExecutionException, not
        // wrapped further.
        FutureChains.propagate(true, source, completer, FutureUtils.directExecutor());
        IOException failure = new IOException();
        source.setException(failure);
        try {
            completer.future.get();
            fail();
        } catch (ExecutionException e) {
            assertSame(failure, e.getCause());
        }

        ResultFuture input = new ResultFuture();
        Completer cancelled = new Completer();
        FutureChains.propagate(true, input, cancelled, FutureUtils.directExecutor());
        // Cancelling the completer's future also cancels the input.
        cancelled.future.cancel(true);
        assertTrue(input.isCancelled());

        ResultFuture target = new ResultFuture();
        // For kind 26, toString names only the target.
        assertEquals("DispatchRunnable{" + target + "}", new DispatchRunnable(target, 26, input).toString());
    }

    @Test
    public void aCompleterAttachesOnce() {
        CombinedFuture combined = new CombinedFuture();
        DispatchHandler resolver = new DispatchHandler(0, combined);
        FutureCompleter first = new FutureCompleter();
        // The first attach returns a description. Any later attach throws, and the first completer
        // stays.
        assertEquals("ListFuture[" + resolver + "]", resolver.attachCompleter(first));
        assertThrows(IllegalStateException.class, () -> resolver.attachCompleter(new FutureCompleter()));
        assertSame(first, combined.completer);
    }
}
