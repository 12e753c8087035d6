/*
 * Registers a three-tag field description when the class is first loaded. Its shared instance
 * never encodes and instead throws the result of FieldSpecs.unsupported.
 */
package app.support.core;

import app.encoders.ValueEncoder;
import app.encoding.FieldSpecs;

public final class TripleFieldEncoder implements ValueEncoder {
    public static final TripleFieldEncoder INSTANCE = new TripleFieldEncoder();

    // Describes the tagged fields 1 to 3; the result is discarded.
    static {
        Class<ProtoTag> field1Tag = ProtoTag.class;
        Class<ProtoTag> field2Tag = ProtoTag.class;
        // The chain grows from the inside out: tag 1 first, then nextTag adds 2 and, at the outer
        // level, 3.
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
