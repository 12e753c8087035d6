/*
 * Registers a description of tags 1 and 2 at class load and offers one shared instance whose
 * encode always throws FieldSpecs.unsupported.
 */
package app.support.core;

import app.encoders.ValueEncoder;
import app.encoding.FieldSpecs;

public final class TwoFieldEncoder implements ValueEncoder {
    public static final TwoFieldEncoder INSTANCE = new TwoFieldEncoder();

    // Describes the tagged fields 1 to 2; the result is discarded.
    static {
        Class<ProtoTag> field1Tag = ProtoTag.class;
        // Tag 1 starts the description, and a single nextTag call adds tag 2.
        FieldSpecs.register(FieldSpecs.describe(ProtoTag.class,
                FieldSpecs.nextTag(FieldSpecs.describe(field1Tag, new ProtoTagValue(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw FieldSpecs.unsupported(value);
    }
}
