/*
 * Returns a future for the configured camera provider and starts the shared initialization only
 * once. The first call builds a CameraRuntime and its init future under the state lock and stores
 * that future; later calls reuse it. Each call then maps the result through a ProviderConfigurer
 * for its own context, running on the direct executor.
 */
package app.support.core;

import android.app.Activity;

import app.checks.NullChecks;
import app.completion.CompletionFuture;
import app.concurrent.ExecutorProvider;
import app.executors.TaskExecutor;
import app.functions.Mapper;
import app.futures.FutureChains;
import app.futures.PendingResult;
import app.init.InitCallback;
import app.provider.CameraProviderState;
import app.provider.ProviderConfigurer;
import app.runtime.CameraRuntime;
import app.transform.FunctionAdapter;

public abstract class CameraProviderHolder {

    public static PendingResult getCameraProvider(Activity context) {
        NullChecks.requireParameter(context, "context");
        CameraProviderState state = CameraProviderState.INSTANCE;
        CompletionFuture future;
        synchronized (state.lock) {
            future = state.initFuture;
            if (future == null) {
                // The runtime is built from the context of the first caller only.
                CameraRuntime runtime = new CameraRuntime(context, state.config);
                future = FutureAdapter.getFuture(new InitCallback(2, state, runtime));
                state.initFuture = future;
            }
        }
        Mapper mapper = (new ProviderConfigurer(0, context))::configure;
        TaskExecutor executor = ExecutorProvider.direct();
        return FutureChains.transform(future, new FunctionAdapter(2, mapper), executor);
    }
}
