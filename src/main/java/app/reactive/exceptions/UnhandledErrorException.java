/*
 * Unchecked exception type; it carries no message and no cause.
 */
package app.reactive.exceptions;

public final class UnhandledErrorException extends RuntimeException {
}
