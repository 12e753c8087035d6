/*
 * Normalizes a Throwable, prints its stack trace, and passes it to the current thread's
 * uncaught-exception handler.
 */
package app.support.core;

import app.reactive.exceptions.MultipleErrorsException;
import app.reactive.exceptions.UndeliveredException;
import app.reactive.exceptions.UnhandledErrorException;

public abstract class ErrorDelivery {

    public static void deliverError(Throwable throwable) {
        if (throwable == null) {
            // A null argument is replaced with a NullPointerException, so the handler always
            // receives a non-null Throwable.
            throwable = new NullPointerException("onError called with a null Throwable." +
                    " Null values are generally not allowed in 3.x operators and sources.");
        } else {
            // Unhandled-error, illegal-state, null-pointer, illegal-argument and multiple-errors
            // exceptions are passed on as they are.
            if (!(throwable instanceof UnhandledErrorException)) {
                if (!(throwable instanceof IllegalStateException ||
                        throwable instanceof NullPointerException ||
                        throwable instanceof IllegalArgumentException)) {
                    if (throwable instanceof MultipleErrorsException) {
                        // nothing to do
                    } else {
                        // Any other type is wrapped, with its text appended to the message and
                        // itself kept as the cause. An IOException, for example, arrives as an
                        // UndeliveredException that holds it.
                        throwable = new UndeliveredException(
                                "The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling" + " | " + throwable,
                                throwable
                        );
                    }
                }
            }
        }
        throwable.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable);
    }
}
