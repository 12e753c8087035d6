/*
 * Registers a ten-tag field description when the class loads and provides one shared instance. Any
 * attempt to encode through it throws the throwable that FieldSpecs.unsupported builds for the
 * value.
 */
package app.support.core;

import app.encoders.ValueEncoder;
import app.encoding.FieldSpecs;

public final class TenFieldEncoder implements ValueEncoder {
    public static final TenFieldEncoder INSTANCE = new TenFieldEncoder();

    // Describes the tagged fields 1 to 10; the result is discarded.
    static {
        Class<ProtoTag> field1Tag = ProtoTag.class;
        Class<ProtoTag> field2Tag = ProtoTag.class;
        Class<ProtoTag> field3Tag = ProtoTag.class;
        Class<ProtoTag> field4Tag = ProtoTag.class;
        Class<ProtoTag> field5Tag = ProtoTag.class;
        Class<ProtoTag> field6Tag = ProtoTag.class;
        Class<ProtoTag> field7Tag = ProtoTag.class;
        Class<ProtoTag> field8Tag = ProtoTag.class;
        Class<ProtoTag> field9Tag = ProtoTag.class;
        // The chain is built from the inside out. ProtoTagValue(1) forms the innermost
        // description, nine nested nextTag calls append tags 2 through 10 in ascending order, and
        // the outermost describe with ProtoTag.class wraps the complete chain before it is
        // registered.
        FieldSpecs.register(FieldSpecs.describe(ProtoTag.class,
                FieldSpecs.nextTag(FieldSpecs.describe(field9Tag,
                FieldSpecs.nextTag(FieldSpecs.describe(field8Tag,
                FieldSpecs.nextTag(FieldSpecs.describe(field7Tag,
                FieldSpecs.nextTag(FieldSpecs.describe(field6Tag,
                FieldSpecs.nextTag(FieldSpecs.describe(field5Tag,
                FieldSpecs.nextTag(FieldSpecs.describe(field4Tag,
                FieldSpecs.nextTag(FieldSpecs.describe(field3Tag,
                FieldSpecs.nextTag(FieldSpecs.describe(field2Tag,
                FieldSpecs.nextTag(FieldSpecs.describe(field1Tag, new ProtoTagValue(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // No value is ever written: every call ends in this throw, whatever the value or context.
        throw FieldSpecs.unsupported(value);
    }
}
