/*
 * Registers a field description covering tags 1 to 5 when the class loads. Its single shared
 * instance refuses to encode anything and throws whatever FieldSpecs.unsupported returns.
 */
package app.support.core;

import app.encoders.ValueEncoder;
import app.encoding.FieldSpecs;

public final class QuintetFieldEncoder implements ValueEncoder {
    public static final QuintetFieldEncoder INSTANCE = new QuintetFieldEncoder();

    // Describes the tagged fields 1 to 5; the result is discarded.
    static {
        Class<ProtoTag> field1Tag = ProtoTag.class;
        Class<ProtoTag> field2Tag = ProtoTag.class;
        Class<ProtoTag> field3Tag = ProtoTag.class;
        Class<ProtoTag> field4Tag = ProtoTag.class;
        // ProtoTagValue(1) starts the innermost description. Four nextTag calls then add tags 2 to
        // 5 in order, and each describe level wraps the one beneath it.
        FieldSpecs.register(FieldSpecs.describe(ProtoTag.class,
                FieldSpecs.nextTag(FieldSpecs.describe(field4Tag,
                FieldSpecs.nextTag(FieldSpecs.describe(field3Tag,
                FieldSpecs.nextTag(FieldSpecs.describe(field2Tag,
                FieldSpecs.nextTag(FieldSpecs.describe(field1Tag, new ProtoTagValue(1)),
                2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw FieldSpecs.unsupported(value);
    }
}
