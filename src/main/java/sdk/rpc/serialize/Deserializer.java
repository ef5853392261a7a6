package sdk.rpc.serialize;

import app.net.http.adapter.ProtoAdapters;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Part of the RPC SDK used by the persistent connection: reads a protobuf payload into a message
 * class through the app's Wire adapters.
 */
public final class Deserializer {

    public final Type targetType;
    public final SerializedInput input;

    public Deserializer(Type targetType, SerializedInput input) {
        this.targetType = targetType;
        this.input = input;
    }

    /** The targetType message that input holds. */
    public Object read(Type targetType, SerializedInput input) throws IOException {
        return ProtoAdapters.getAdapter(null, (Class<?>) targetType).decode(input.bytes);
    }
}
