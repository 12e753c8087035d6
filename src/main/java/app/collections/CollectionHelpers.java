/*
 * First element of a list, or null when the list is empty.
 */
package app.collections;

import java.util.List;

public abstract class CollectionHelpers {

    public static <T> T firstOrNull(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
