/*
 * Looks up Throwable.addSuppressed by reflection once, when the class loads, and keeps null where
 * the runtime lacks it, so callers can test before invoking.
 */
package app.reflection;

import java.lang.reflect.Method;

public abstract class SuppressedAccess {
    // Throwable's addSuppressed(Throwable), or null where it is missing.
    public static final Method addSuppressedMethod = findAddSuppressed();

    private static Method findAddSuppressed() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException missing) {
            return null;
        }
    }
}
