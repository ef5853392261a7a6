package sdk.rpc.serialize;

import java.lang.reflect.Type;

/**
 * Part of the RPC SDK used by the persistent connection: makes the deserializers of one format.
 */
public final class SerializerFactory {

    public final SerializeFormat format;

    public SerializerFactory(SerializeFormat format) {
        this.format = format;
    }

    /** A deserializer reading input as targetType. */
    public Deserializer getDeserializer(SerializedInput input, Type targetType) {
        return new Deserializer(targetType, input);
    }
}
