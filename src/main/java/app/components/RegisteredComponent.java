package app.components;

/** A component that the registry hands to its dependants. */
public final class RegisteredComponent {
}
