package app.provider;

import app.completion.CompletionFuture;
import app.runtime.CameraRuntime;

/**
 * The process-wide camera provider: its set-up future and, once configured, its runtime.
 */
public final class CameraProviderState {
    public static final CameraProviderState INSTANCE = new CameraProviderState();

    /**
     * The fields below are not volatile; a write on one thread is surely seen by another only
     * under this same lock.
     */
    public final Object lock = new Object();
    public CompletionFuture initFuture;
    public Object config;
    public CameraRuntime runtime;
}
