package f.b.e0.p;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stands in for the RPC SDK's proto field annotation (the tree also names it ProtoField in
 * app.sdk.rpc.proto, base.rpc.serialize.proto and framework.base.rpc.annotation): marks a message
 * field with its protobuf field number, and REPEATED for a list field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface e {

    /** The protobuf field number. */
    int id();

    a tag() default a.OPTIONAL;

    /** The field's label. */
    enum a {
        OPTIONAL,
        REPEATED
    }
}
