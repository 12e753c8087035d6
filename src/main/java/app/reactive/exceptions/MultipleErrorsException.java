/*
 * An unchecked exception type with no message or cause of its own.
 */
package app.reactive.exceptions;

public final class MultipleErrorsException extends RuntimeException {
}
