package sdk.rpc;

import sdk.rpc.serialize.SerializerRegistry;

/**
 * Part of the RPC SDK used by the persistent connection: holds the settings, among them the
 * serializer registry that decodes message payloads.
 */
public final class RpcClient {

    /** Set by ensureInit. */
    public static volatile Settings settings;

    private RpcClient() {
    }

    /** Creates the settings on first use. */
    public static synchronized void ensureInit() {
        if (settings == null) {
            settings = new Settings();
        }
    }

    /** The SDK's settings. */
    public static final class Settings {
        public final SerializerRegistry serializerRegistry = new SerializerRegistry();
    }
}
