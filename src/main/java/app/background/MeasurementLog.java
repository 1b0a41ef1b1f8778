package app.background;

import android.util.Log;

// The measurement log holder (also Logger and MeasurementLogger); warn/warning and verbose/trace are one channel each.
public class MeasurementLog {
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel warn = new LogChannel(Log.WARN);
    /**
     * This is the same object as warn, so both names log at WARN.
     */
    public final LogChannel warning = warn;
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
    /**
     * This is the same object as verbose, so both names log at VERBOSE.
     */
    public final LogChannel trace = verbose;
}
