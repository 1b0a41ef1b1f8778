package app.channel;

/** Answers one channel message. */
public interface Reply {
    void reply(Object reply);
}
