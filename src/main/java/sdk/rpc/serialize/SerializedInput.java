package sdk.rpc.serialize;

/**
 * Part of the RPC SDK used by the persistent connection: a serialized payload and its format.
 */
public final class SerializedInput {

    public final SerializerRegistry registry;
    public final SerializeFormat format;
    public final byte[] bytes;

    public SerializedInput(SerializerRegistry registry, SerializeFormat format, byte[] bytes) {
        this.registry = registry;
        this.format = format;
        this.bytes = bytes;
    }
}
