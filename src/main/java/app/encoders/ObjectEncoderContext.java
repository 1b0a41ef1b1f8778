package app.encoders;

/** Another name of encoders.ObjectEncoderContext. */
public interface ObjectEncoderContext extends encoders.ObjectEncoderContext {
}
