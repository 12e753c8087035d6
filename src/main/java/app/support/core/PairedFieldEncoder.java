/*
 * Registers a two-tag field description at class load and provides one shared instance whose
 * encode throws FieldSpecs.unsupported for any value.
 */
package app.support.core;

import app.encoders.ValueEncoder;
import app.encoding.FieldSpecs;

public final class PairedFieldEncoder implements ValueEncoder {
    public static final PairedFieldEncoder INSTANCE = new PairedFieldEncoder();

    // Describes the tagged fields 1 to 2; the result is discarded.
    static {
        Class<ProtoTag> field1Tag = ProtoTag.class;
        // Tag 1 seeds the description, nextTag adds tag 2, and the outer describe wraps the
        // result.
        FieldSpecs.register(FieldSpecs.describe(ProtoTag.class,
                FieldSpecs.nextTag(FieldSpecs.describe(field1Tag, new ProtoTagValue(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw FieldSpecs.unsupported(value);
    }
}
