package common.sdk.rpc;

import android.content.Context;

import com.sdk.rpc.Request;

/**
 * Part of the RPC SDK: holds the client set up at start-up (RpcTaskAction) that the generated
 * services call through.
 */
public final class RpcSdk {

    /** Set by init; null until then. */
    public static volatile RpcSdk instance;

    public final Context context;
    public final RpcClient client;

    private RpcSdk(Context context, RpcClient client) {
        this.context = context;
        this.client = client;
    }

    /** Makes client the one the services use; a later init replaces it. */
    public static void init(Context context, RpcClient client) {
        instance = new RpcSdk(context, client);
    }

    /** Hands a service call to the client set by init. */
    public static Object invoke(Class<?> serviceClass, Request request) {
        RpcSdk sdk = instance;
        if (sdk == null) {
            throw new IllegalStateException("RpcSdk.init has not run");
        }
        return sdk.client.invoke(serviceClass, request);
    }
}
