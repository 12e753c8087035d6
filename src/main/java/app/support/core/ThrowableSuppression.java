/*
 * Records one throwable as suppressed by another. When the runtime reports an SDK level below 19,
 * it uses a reflectively found method; otherwise, including when the level is unknown, it calls
 * Throwable.addSuppressed.
 */
package app.support.core;

import app.checks.NullChecks;
import app.platform.RuntimeVersion;
import app.reflection.SuppressedAccess;

import java.lang.reflect.Method;

public abstract class ThrowableSuppression {

    public static void addSuppressedCompat(Throwable suppression, Throwable thrown) {
        try {
            NullChecks.requireParameter(suppression, "<this>");
            NullChecks.requireParameter(thrown, "exception");
            // Self-suppression is skipped because Throwable.addSuppressed rejects adding a
            // throwable to itself with an IllegalArgumentException.
            if (suppression != thrown) {
                Integer sdkLevel = RuntimeVersion.sdkLevel;
                if (sdkLevel != null && sdkLevel.intValue() < 19) {
                    Method method = SuppressedAccess.addSuppressedMethod;
                    if (method != null) {
                        method.invoke(suppression, thrown);
                        return;
                    }
                    // On those older levels, nothing is recorded when the reflected method is
                    // absent.
                    return;
                }
                suppression.addSuppressed(thrown);
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from the reflective call leave unchanged through the generic
            // rethrow.
            throw rethrow(undeclared);
        }
    }

    // Rethrows checked exceptions of the reflective call without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
