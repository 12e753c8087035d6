package app.reactive.plugins;

/**
 * A hook that errors can be handed to.
 */
public interface ErrorHook {
}
