/*
 * Wraps a failed Status, kept public as status, with a message built from status.a.
 */
package app.api;

import com.google.android.gms.common.api.Status;

/**
 * A failed status.
 */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super("Status code " + status.a);
        this.status = status;
    }
}
