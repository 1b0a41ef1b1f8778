package app.dispatch;

// Another name of app.parcelio.ParcelWriter; its static methods are inherited.
public final class ParcelHelper extends app.parcelio.ParcelWriter {
}
