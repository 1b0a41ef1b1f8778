package app.messaging;

import app.channel.Reply;

/** Receives the messages of one channel. */
public interface MessageHandler {
    void onMessage(Object message, Reply reply);
}
