package encoders;

/** Another name of l4.e_2. */
public interface ObjectEncoderContext extends l4.e_2 {
}
