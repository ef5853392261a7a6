/*
 * Sets up the RPC SDK at startup with a client for the service base URL over SSL. The builder
 * starts from the client RpcSdk already holds when there is one, or from a fresh builder
 * otherwise, and then only the base URL and the SSL flag are overwritten. The logger is set to
 * INFO, and then the resulting RpcClient and the application object go to RpcSdk.init.
 */
package com.fenrozo.business.main.init;

import app.base.BaseApplication;
import common.sdk.rpc.RpcClient;
import common.sdk.rpc.RpcSdk;
import common.sdk.rpc.log.LogLevel;
import common.sdk.rpc.log.RpcLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RpcTaskAction extends Lambda implements Function0 {

    public static final RpcTaskAction INSTANCE = new RpcTaskAction();

    public RpcTaskAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        RpcClient.Builder builder;
        BaseApplication androidContext = BaseApplication.Companion.getInstance();
        // On a repeat run RpcSdk.instance is set, so the builder comes from the current client's
        // newBuilder rather than from defaults.
        if (RpcSdk.instance == null) builder = new RpcClient.Builder();
        else builder = RpcSdk.instance.client.newBuilder();

        builder.baseUrl = "https://api.service.example/";
        builder.sslEnabled = true;
        RpcClient[] clients = new RpcClient[0];
        RpcClient rpcClient;
        if (clients.length == 0) {
            rpcClient = new RpcClient(builder, null);
        } else {
            // copy the builder's settings onto every existing client
            for (RpcClient client : clients) {
                client.connectTimeout = builder.connectTimeout;
                client.readTimeout = builder.readTimeout;
                client.executor = builder.executor;
                client.baseUrl = builder.baseUrl;
                client.headers = builder.headers;
                client.interceptors = builder.interceptors;
                client.sslEnabled = builder.sslEnabled;
            }
            rpcClient = clients[0];
        }
        RpcLogger.setLogLevel(LogLevel.INFO);
        RpcSdk.init(androidContext, rpcClient);
        return Unit.INSTANCE;
    }
}
