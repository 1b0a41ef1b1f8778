package encoders;

/** Encoder config: registers an encoder for a class and returns itself for chaining. */
public interface EncoderConfig {
    /**
     * Raw types: nothing checks at compile time that encoder fits cls.
     */
    EncoderConfig registerEncoder(Class cls, ObjectEncoder encoder);
}
