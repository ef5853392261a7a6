package sdk.rpc.serialize;

/**
 * Part of the RPC SDK used by the persistent connection: the payload formats.
 */
public enum SerializeFormat {
    /** Protocol buffers. */
    PB
}
