package app.background;

// Another name of MeasurementLog.
public class Logger extends MeasurementLog {
}
