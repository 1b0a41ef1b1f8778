package app.camera;

import app.render.ProcessorOutput;

/** Close event of a processor output, handed to its close listener. */
public final class OutputEvent {

    /**
     * The output that was closed; set once.
     */
    public final ProcessorOutput output;

    public OutputEvent(ProcessorOutput output) {
        this.output = output;
    }
}
