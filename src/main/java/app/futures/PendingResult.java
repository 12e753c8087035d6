package app.futures;

import java.util.concurrent.Future;

/**
 * A result that callers wait on.
 */
public interface PendingResult extends Future<Object> {
}
