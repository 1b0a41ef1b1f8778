package app.encoding;

import app.task.Event;

/** Makes an event only when a report is due. */
public interface EventFactory {
    /**
     * Called only when a report is due, so building the event waits until then.
     */
    Event create();
}
