package app.concurrent;

public final class ThreadLocalEventLoop {
    /**
     * Each thread gets its own EventLoop, created on that thread's first getEventLoop call.
     */
    private static final ThreadLocal<EventLoop> loops = ThreadLocal.withInitial(EventLoop::new);

    public static EventLoop getEventLoop() {
        return loops.get();
    }
}
