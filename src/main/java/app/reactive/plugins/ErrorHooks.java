package app.reactive.plugins;

public abstract class ErrorHooks {
    // The hook installed, or null when there is none.
    public static volatile ErrorHook current;
}
