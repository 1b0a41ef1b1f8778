package app.background;

// Another name of MeasurementLog; the runtimes hold one.
public final class MeasurementLogger extends Logger {
}
