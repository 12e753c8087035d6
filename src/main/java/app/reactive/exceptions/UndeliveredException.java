package app.reactive.exceptions;

/**
 * An error that had nowhere to go, keeping the original as its cause.
 */
public final class UndeliveredException extends RuntimeException {

    /**
     * The test expects getCause to return the very error that was wrapped.
     */
    public UndeliveredException(String message, Throwable cause) {
        super(message, cause);
    }
}
