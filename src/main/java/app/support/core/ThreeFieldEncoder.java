/*
 * Registers a description of tags 1 to 3 when the class loads and exposes a shared instance whose
 * encode always throws FieldSpecs.unsupported instead of writing.
 */
package app.support.core;

import app.encoders.ValueEncoder;
import app.encoding.FieldSpecs;

public final class ThreeFieldEncoder implements ValueEncoder {
    public static final ThreeFieldEncoder INSTANCE = new ThreeFieldEncoder();

    // Describes the tagged fields 1 to 3; the result is discarded.
    static {
        Class<ProtoTag> field1Tag = ProtoTag.class;
        Class<ProtoTag> field2Tag = ProtoTag.class;
        // The innermost describe holds tag 1, the nextTag calls add 2 and then 3, and the outer
        // describe wraps them.
        FieldSpecs.register(FieldSpecs.describe(ProtoTag.class,
                FieldSpecs.nextTag(FieldSpecs.describe(field2Tag,
                FieldSpecs.nextTag(FieldSpecs.describe(field1Tag, new ProtoTagValue(1)),
                2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw FieldSpecs.unsupported(value);
    }
}
