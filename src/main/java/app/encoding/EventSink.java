package app.encoding;

import app.task.Event;

/** Receives the events a module manager reports. */
public interface EventSink {
    /**
     * Implementations receive each event as the module manager reports it.
     */
    void send(Event event);
}
