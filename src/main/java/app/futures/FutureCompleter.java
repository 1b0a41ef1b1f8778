package app.futures;

import app.concurrent.Completer;

/** Completer under the name resolvers receive it by. */
public final class FutureCompleter extends Completer {
}
