package app.sdk.rpc.proto;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stands in for the RPC SDK's proto field annotation (the tree also names it f.b.e0.p.e,
 * base.rpc.serialize.proto.ProtoField and framework.base.rpc.annotation.ProtoField): marks a
 * message field with its protobuf field number, and REPEATED for a list field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ProtoField {

    /** The protobuf field number. */
    int id();

    Tag tag() default Tag.OPTIONAL;

    /** The field's label. */
    enum Tag {
        OPTIONAL,
        REPEATED
    }
}
