package app.api;

import com.google.android.gms.common.api.Status;

/**
 * A failed status that has a resolution.
 */
public class ResolvableStatusException extends StatusException {

    /**
     * Carries the same status as its parent; catch handlers tell the two kinds apart only by
     * class.
     */
    public ResolvableStatusException(Status status) {
        super(status);
    }
}
