package sdk.rpc.serialize;

import java.util.EnumMap;
import java.util.Map;

/**
 * Part of the RPC SDK used by the persistent connection: the serializer factory of each format.
 */
public final class SerializerRegistry {

    private final Map<SerializeFormat, SerializerFactory> factories = new EnumMap<>(SerializeFormat.class);

    public SerializerRegistry() {
        factories.put(SerializeFormat.PB, new SerializerFactory(SerializeFormat.PB));
    }

    public SerializerFactory getFactory(SerializeFormat format) {
        return factories.get(format);
    }
}
