/*
 * Presents a Mapper as a Function for FutureChains.transform; a RuntimeException from map becomes
 * the result's failure there.
 */
package app.transform;

import app.functions.Mapper;

import java.util.function.Function;

public final class FunctionAdapter implements Function<Object, Object> {
    public final int kind;
    private final Mapper mapper;

    public FunctionAdapter(int kind, Mapper mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public Object apply(Object value) {
        return mapper.map(value);
    }
}
