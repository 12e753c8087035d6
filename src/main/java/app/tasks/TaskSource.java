package app.tasks;

import app.completion.CompletionFuture;

/**
 * Completes its task with a result or a failure.
 */
public class TaskSource {
    public final CompletionFuture task = new CompletionFuture();

    public void setResult(Object result) {
        // Once the task is complete, a second result is ignored.
        task.complete(result);
    }
}
