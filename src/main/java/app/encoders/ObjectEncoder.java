package app.encoders;

/** Another name of encoders.ObjectEncoder. */
public interface ObjectEncoder extends encoders.ObjectEncoder {
}
