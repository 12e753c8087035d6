package support;

import java.util.Collections;
import java.util.List;

public abstract class PrimitiveMapper {

    // A single value travels as a one-entry list.
    public static List<Object> toWire(Object value) {
        // The list is immutable; null becomes a one-entry list holding null.
        return Collections.singletonList(value);
    }
}
