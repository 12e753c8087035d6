/*
 * Every instance equals every other and all share one fixed hash code, which keeps equals and
 * hashCode consistent. toString always returns the same fixed text.
 */
package app.support.core;

public final class MLKitLoggingOptions {
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MLKitLoggingOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1269983555;
    }

    @Override
    public final String toString() {

        return "MLKitLoggingOptions{libraryName=vision-common, enableFirelog=true, firelogEventType=1}";
    }
}
