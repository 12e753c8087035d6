package app.futures;

import app.completion.CompletionFuture;

import java.util.concurrent.Executor;
import java.util.function.Function;

public abstract class FutureChains {

    /**
     * A result completed on the executor with the function of the future's result, or with the
     * future's failure or the function's.
     */
    public static PendingResult transform(CompletionFuture future, Function<Object, Object> function, Executor executor) {
        CompletionFuture result = new CompletionFuture();
        // The callback always goes through executor, even if future is already done.
        future.whenCompleteAsync((value, failure) -> {
            if (failure != null) {
                // The failure is handed on as it reached the callback, so callers see that
                // exception.
                result.setException(failure);
                return;
            }
            try {
                // A value returned by function completes result, null included.
                result.complete(function.apply(value));
            } catch (RuntimeException e) {
                result.setException(e);
            }
        }, executor);
        return result;
    }
}
