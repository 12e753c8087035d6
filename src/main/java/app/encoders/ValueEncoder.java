/*
 * One method that encodes a value with a context object.
 */
package app.encoders;

public interface ValueEncoder {
    void encode(Object value, Object context);
}
