package app.concurrent;

import app.executors.TaskExecutor;

public abstract class ExecutorProvider {

    // Runs each task at once on the calling thread.
    public static TaskExecutor direct() {
        // Each task finishes before execute returns, so a task that blocks holds up the caller.
        return Runnable::run;
    }
}
