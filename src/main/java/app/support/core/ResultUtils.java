/*
 * Wraps throwables in Failure values and rethrows the stored exception when a result is a Failure.
 * Any other result, null included, returns without effect.
 */
package app.support.core;

import app.checks.NullChecks;
import app.result.Failure;

public abstract class ResultUtils {
    public static final Failure failure(Throwable exception) {
        NullChecks.requireParameter(exception, "exception");
        return new Failure(exception);
    }

    public static final void throwOnFailure(Object result) {
        try {
            if (result instanceof Failure) {
                throw ((Failure) result).exception;
            }
        } catch (Throwable undeclared) {
            // The generic rethrow lets a checked exception propagate unchanged, without being
            // declared or wrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows the stored exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
