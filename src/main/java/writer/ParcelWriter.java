package writer;

// Another name of app.parcelio.ParcelWriter; its static methods are inherited.
public final class ParcelWriter extends app.parcelio.ParcelWriter {
}
