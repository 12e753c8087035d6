package app.support.core;

import app.completion.CompletionFuture;
import app.init.InitCallback;

public abstract class FutureAdapter {

    // Makes a future and hands it to the callback, which completes it.
    public static CompletionFuture getFuture(InitCallback callback) {
        CompletionFuture future = new CompletionFuture();
        // attach completes the future on this thread, so the returned future is already done.
        callback.attach(future);
        return future;
    }
}
