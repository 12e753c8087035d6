package app.encoding;

import app.support.core.ProtoTagValue;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class FieldSpecs {
    // The tags of each registered chain, from the first field to the last.
    public static final List<List<Integer>> REGISTERED = new ArrayList<>();

    /**
     * A field described by an annotation of the given type.
     */
    public static final class FieldSpec {
        public final Class<? extends Annotation> type;
        public final ProtoTagValue value;

        FieldSpec(Class<? extends Annotation> type, ProtoTagValue value) {
            this.type = type;
            this.value = value;
        }
    }

    public static FieldSpec describe(Class<? extends Annotation> type, ProtoTagValue value) {
        return new FieldSpec(type, value);
    }

    // The tag n of the field that follows spec.
    public static ProtoTagValue nextTag(FieldSpec spec, int n) {
        // The link is one-way: the new tag points back at spec, and spec itself is left unchanged.
        ProtoTagValue next = new ProtoTagValue(n);
        next.previous = spec;
        return next;
    }

    // Keeps the tags of the chain that ends at spec.
    public static void register(FieldSpec spec) {
        LinkedList<Integer> tags = new LinkedList<>();
        // Walks back from the last field; addFirst puts the first field's tag in front, so a chain
        // of tags 1, 2, 3 registers as [1, 2, 3].
        for (FieldSpec field = spec; field != null; field = field.value.previous) {
            tags.addFirst(field.value.tag);
        }
        REGISTERED.add(tags);
    }

    public static UnsupportedOperationException unsupported(Object value) {
        return new UnsupportedOperationException("Cannot encode " + value);
    }
}
