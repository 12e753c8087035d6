package app.provider;

import android.app.Activity;

import app.runtime.CameraRuntime;

public final class ProviderConfigurer {
    public final int kind;
    public final Activity activity;

    public ProviderConfigurer(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    // Stores the set-up runtime in the provider and hands the provider on.
    public CameraProviderState configure(Object runtime) {
        CameraProviderState state = CameraProviderState.INSTANCE;
        // Any other type throws ClassCastException; null is stored as it is.
        state.runtime = (CameraRuntime) runtime;
        return state;
    }
}
