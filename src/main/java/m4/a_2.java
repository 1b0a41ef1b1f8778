package m4;

/** Encoder config: registers an encoder for a class and returns itself for chaining. */
public interface a_2 {
    a_2 a(Class cls, l4.d_2 encoder);
}
