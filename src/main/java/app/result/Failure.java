package app.result;

/**
 * A failed result, keeping its exception.
 */
public final class Failure {
    public final Throwable exception;

    /**
     * Holds any Throwable, checked ones included, so throwOnFailure can rethrow it unchanged.
     */
    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
