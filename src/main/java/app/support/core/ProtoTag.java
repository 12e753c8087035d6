/*
 * A field annotation kept at runtime that holds an int tag; ProtoTagValue implements it for tags
 * made in code.
 */
package app.support.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives a field its tag number.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ProtoTag {
    int tag();
}
