package app.background;

// The flags the runtimes read.
public final class Flags {
    public static final Flag triggers = new Flag(true);
    // Trigger rows further than this from now are deleted at upload startup; 0 keeps them.
    public static final Flag triggerRetention = new Flag(1209600000L);
    public static final Flag deepLinkExtraParams = new Flag(true);
    // The host sets the endpoint; it is filled with the client version and the package name.
    public static final Flag deepLinkUrl = new Flag("");
}
