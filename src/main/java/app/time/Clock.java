package app.time;

// The runtimes' clock; callers read System.currentTimeMillis after naming it.
public final class Clock {
}
