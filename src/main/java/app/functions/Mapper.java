/*
 * Object-to-object mapping; FunctionAdapter presents it as a java.util.function.Function.
 */
package app.functions;

public interface Mapper {
    Object map(Object value);
}
