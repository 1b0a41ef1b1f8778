package app.encoding;

/** An EventSink that hands events on to transports; BarcodeModuleManager keeps one as its sink. */
public interface EventTransport extends EventSink {
}
