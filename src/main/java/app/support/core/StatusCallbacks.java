/*
 * Completes a task from a Status. When status.a is zero or less, the result is set; otherwise the
 * task fails with a ResolvableStatusException if status.c is non-null, or with a plain
 * StatusException if it is null.
 */
package app.support.core;

import com.google.android.gms.common.api.Status;

import app.api.ResolvableStatusException;
import app.api.StatusException;
import app.tasks.TaskSource;

public abstract class StatusCallbacks {

    public static void notifyStatus(Status status, Object result, TaskSource callback) {
        if (status.a <= 0) {
            callback.setResult(result);
        } else  {
            StatusException exception;
            if (status.c != null) {
                exception = new ResolvableStatusException(status);
            } else {
                exception = new StatusException(status);
            }
            callback.task.setException(exception);
        }
    }
}
