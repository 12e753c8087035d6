/*
 * Registers a field description with tags 1 to 7 at class load and exposes one shared instance.
 * Its encode writes nothing and throws the result of FieldSpecs.unsupported for every value.
 */
package app.support.core;

import app.encoders.ValueEncoder;
import app.encoding.FieldSpecs;

public final class SevenFieldEncoder implements ValueEncoder {
    public static final SevenFieldEncoder INSTANCE = new SevenFieldEncoder();

    // Describes the tagged fields 1 to 7; the result is discarded.
    static {
        Class<ProtoTag> field1Tag = ProtoTag.class;
        Class<ProtoTag> field2Tag = ProtoTag.class;
        Class<ProtoTag> field3Tag = ProtoTag.class;
        Class<ProtoTag> field4Tag = ProtoTag.class;
        Class<ProtoTag> field5Tag = ProtoTag.class;
        Class<ProtoTag> field6Tag = ProtoTag.class;
        // ProtoTagValue(1) starts the innermost description. Six nextTag calls then add tags 2
        // through 7 in order, and each describe level wraps the chain below it with
        // ProtoTag.class.
        FieldSpecs.register(FieldSpecs.describe(ProtoTag.class,
                FieldSpecs.nextTag(FieldSpecs.describe(field6Tag,
                FieldSpecs.nextTag(FieldSpecs.describe(field5Tag,
                FieldSpecs.nextTag(FieldSpecs.describe(field4Tag,
                FieldSpecs.nextTag(FieldSpecs.describe(field3Tag,
                FieldSpecs.nextTag(FieldSpecs.describe(field2Tag,
                FieldSpecs.nextTag(FieldSpecs.describe(field1Tag, new ProtoTagValue(1)),
                2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw FieldSpecs.unsupported(value);
    }
}
