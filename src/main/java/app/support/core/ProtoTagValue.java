package app.support.core;

import app.encoding.FieldSpecs;

import java.lang.annotation.Annotation;

/**
 * A ProtoTag made with new; previous is the field spec that this tag follows, if any.
 */
public final class ProtoTagValue implements ProtoTag {
    public final int tag;
    /**
     * Set once by FieldSpecs.nextTag; null marks the first field of a chain.
     */
    public FieldSpecs.FieldSpec previous;

    public ProtoTagValue(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        // Reports ProtoTag, so the value passes as that annotation type.
        return ProtoTag.class;
    }
}
