package app.checks;

/**
 * A null parameter or value throws NullPointerException, the type that Kotlin callers also get.
 */
public abstract class NullChecks {

    // A null parameter names the parameter.
    public static void requireParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * Throws with no message; use requireParameter or requireValue where a name helps.
     */
    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    // A null value names the expression it came from.
    public static void requireValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
