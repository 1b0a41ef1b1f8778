package app.dispatch;

import static org.junit.Assert.*;

import app.cleanup.CleanupReference;
import app.inject.ValueProvider;
import app.provider.OptionalProvider;
import app.resources.RefCountedResource;
import app.tasks.CompletionSource;
import app.util.PrimaryRegistry;
import app.util.SecondaryRegistry;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ReleaseJobsTest {
    @Test
    public void kind0RunsThePayload() {
        boolean[] ran = {false};
        // Kind 0 runs the Runnable payload and needs no target.
        new DispatchRunnable(null, 0, (Runnable) () -> ran[0] = true).run();
        assertTrue(ran[0]);
    }

    @Test
    public void kind27RunsEachCleanupOnceUntilTheSetIsEmpty() {
        ReferenceQueue queue = new ReferenceQueue();
        Set tracked = new HashSet();
        List<String> cleaned = new ArrayList<>();
        CleanupReference gone = new CleanupReference(new Object(), queue, tracked, () -> cleaned.add("gone"));
        // Gone is removed from the tracked set before it is enqueued, so its cleanup must not run.
        tracked.remove(gone);
        CleanupReference a = new CleanupReference(new Object(), queue, tracked, () -> cleaned.add("a"));
        CleanupReference b = new CleanupReference(new Object(), queue, tracked, () -> cleaned.add("b"));
        gone.enqueue();
        a.enqueue();
        b.enqueue();
        new DispatchRunnable(tracked, 27, queue).run();
        // The queue's drain order is not fixed, so the names are sorted before comparing.
        cleaned.sort(null);
        assertEquals(List.of("a", "b"), cleaned);
    }

    @Test
    public void defaultBranchReleasesAtZeroAndRejectsBelow() {
        int[] releases = {0};
        RefCountedResource resource = new RefCountedResource() {
            @Override
            public void release() {
                releases[0]++;
            }
        };
        // The count starts at 2. The first run takes it to 1, completes the source and clears both
        // registries without releasing.
        resource.refCount.set(2);
        resource.active.set(true);
        PrimaryRegistry.entries.put("k", "v");
        SecondaryRegistry.entries.put("k", "v");
        CompletionSource first = new CompletionSource();
        new DispatchRunnable(first, 99, resource).run();
        assertTrue(first.isSuccessful());
        assertEquals(0, releases[0]);
        assertTrue(PrimaryRegistry.entries.isEmpty() && SecondaryRegistry.entries.isEmpty());

        // The second run reaches zero: release happens once and active goes false.
        new DispatchRunnable(new CompletionSource(), 99, resource).run();
        assertEquals(1, releases[0]);
        assertFalse(resource.active.get());
        // A run with the count already at zero throws instead of going below it.
        assertThrows(IllegalStateException.class, () -> new DispatchRunnable(new CompletionSource(), 99, resource).run());
    }

    @Test
    public void providerDefaultBranchProvidesOnce() {
        List<ValueProvider> handled = new ArrayList<>();
        OptionalProvider provider = new OptionalProvider(handled::add);
        ValueProvider value = () -> "x";
        // Kind 23 provides the value once. A second provide on the same provider throws.
        new app.task.DispatchRunnable(provider, 23, value).run();
        assertEquals(List.of(value), handled);
        assertThrows(IllegalStateException.class, () -> new app.task.DispatchRunnable(provider, 23, value).run());
    }
}
