/*
 * CompletableFuture of Object doubling as a PendingResult; setException fails it, returning
 * whether this call completed it.
 */
package app.completion;

import app.futures.PendingResult;

import java.util.concurrent.CompletableFuture;

/**
 * A future completed by hand.
 */
public class CompletionFuture extends CompletableFuture<Object> implements PendingResult {

    public boolean setException(Throwable exception) {
        return completeExceptionally(exception);
    }
}
