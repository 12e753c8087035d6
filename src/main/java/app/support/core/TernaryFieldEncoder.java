/*
 * Registers a three-tag field description at class load and provides one shared instance whose
 * encode throws FieldSpecs.unsupported for every value.
 */
package app.support.core;

import app.encoders.ValueEncoder;
import app.encoding.FieldSpecs;

public final class TernaryFieldEncoder implements ValueEncoder {
    public static final TernaryFieldEncoder INSTANCE = new TernaryFieldEncoder();

    // Describes the tagged fields 1 to 3; the result is discarded.
    static {
        Class<ProtoTag> field1Tag = ProtoTag.class;
        Class<ProtoTag> field2Tag = ProtoTag.class;
        // Tag 1 seeds the innermost description, then two nextTag calls add tags 2 and 3 in turn.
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
