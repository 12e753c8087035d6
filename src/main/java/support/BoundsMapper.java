package support;

import app.codec.Bounds;

import java.util.List;

public abstract class BoundsMapper {

    // Reads left, top, right and bottom; each may arrive as an Integer or a Long.
    public static Bounds toBounds(List list) {
        // Fewer than four entries throw IndexOutOfBoundsException, and a null entry throws
        // NullPointerException.
        return new Bounds(((Number) list.get(0)).longValue(), ((Number) list.get(1)).longValue(),
                ((Number) list.get(2)).longValue(), ((Number) list.get(3)).longValue());
    }
}
