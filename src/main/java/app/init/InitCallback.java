package app.init;

import app.completion.CompletionFuture;
import app.provider.CameraProviderState;
import app.runtime.CameraRuntime;

public final class InitCallback {
    public final int kind;
    public final CameraProviderState state;
    public final CameraRuntime runtime;

    public InitCallback(int kind, CameraProviderState state, CameraRuntime runtime) {
        this.kind = kind;
        this.state = state;
        this.runtime = runtime;
    }

    // Lists the cameras, then completes the future with the runtime, or with what listing threw.
    public void attach(CompletionFuture future) {
        // Listing comes first, so the future completes only once the repository holds the cameras.
        try {
            runtime.repository.listCameras();
            future.complete(runtime);
        } catch (Exception e) {
            future.setException(e);
        }
    }
}
