package common.sdk.rpc;

import com.bytedance.rpc.rxjava.RxJavaInvokeInterceptor;
import com.bytedance.rpc.serialize.WireSerializeFactory;
import com.bytedance.rpc.transport.TTNetTransportClientFactory;
import com.sdk.rpc.Request;
import com.sdk.rpc.RequestInfo;
import com.sdk.rpc.Result;
import com.sdk.rpc.interceptor.Interceptor;
import com.sdk.rpc.serialize.Serializer;
import com.sdk.rpc.serialize.SerializerFactory;
import com.sdk.rpc.transport.CallFactory;

import common.sdk.rpc.log.LogLevel;
import common.sdk.rpc.log.RpcLogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import request.ResponseBody;

/**
 * Part of the RPC SDK: the client the generated services call through. A call gets its result
 * adapter from the first interceptor that knows its return type; when run, the request message is
 * written by the serializer factory (Wire), POSTed by the transport to baseUrl + path, and the
 * answer is read back into the response type. The system property rpc.base.url, when set,
 * replaces the builder's base URL (runs and tests point it at this machine).
 */
public final class RpcClient {

    /** System property that overrides the base URL. */
    public static final String BASE_URL_PROPERTY = "rpc.base.url";

    public long connectTimeout;
    public long readTimeout;
    public Executor executor;
    public String baseUrl;
    public Map<String, String> headers;
    public List<Interceptor> interceptors;
    public boolean sslEnabled;
    public final CallFactory callFactory;
    public final SerializerFactory serializerFactory;

    /** A null callFactory selects the default transport. */
    public RpcClient(Builder builder, CallFactory callFactory) {
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.executor = builder.executor;
        String override = System.getProperty(BASE_URL_PROPERTY);
        this.baseUrl = override != null && !override.isEmpty() ? override : builder.baseUrl;
        this.headers = builder.headers;
        this.interceptors = builder.interceptors;
        this.sslEnabled = builder.sslEnabled;
        this.callFactory = callFactory != null ? callFactory : new TTNetTransportClientFactory();
        this.serializerFactory = new WireSerializeFactory();
    }

    /** A builder holding this client's settings. */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.connectTimeout = connectTimeout;
        builder.readTimeout = readTimeout;
        builder.executor = executor;
        builder.baseUrl = baseUrl;
        builder.headers = new LinkedHashMap<>(headers);
        builder.interceptors = new ArrayList<>(interceptors);
        builder.sslEnabled = sslEnabled;
        return builder;
    }

    /** The value a service method of serviceClass returns for request, for example an Observable. */
    public Object invoke(Class<?> serviceClass, final Request request) {
        for (Interceptor interceptor : interceptors) {
            Result result = interceptor.invoke(serviceClass, request);
            if (result != null) {
                return result.adapt(new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        return execute(request);
                    }
                });
            }
        }
        throw new IllegalArgumentException("No result adapter for " + request.returnType + " of " + serviceClass.getName());
    }

    /** Sends request and answers the decoded response message. */
    public Object execute(Request request) throws Exception {
        String url = urlOf(request.path);
        Serializer serializer = serializerFactory.getSerializer(request.body, serializerFactory.getSerializeType());
        RequestInfo requestInfo = new RequestInfo(url, headers, serializer.serialize(url), serializer.getContentType(),
                connectTimeout, readTimeout);
        RpcLogger.log(LogLevel.DEBUG, "rpc call " + url);
        ResponseBody responseBody = callFactory.createCall(requestInfo, false).execute(requestInfo);
        return serializerFactory.getDeserializer(responseBody, request.responseType).deserialize();
    }

    /** baseUrl and path joined by one slash. */
    public String urlOf(String path) {
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        return base + (path.startsWith("/") ? path : "/" + path);
    }

    /** The client's settings; timeouts are in milliseconds. */
    public static final class Builder {
        public long connectTimeout = 15000L;
        public long readTimeout = 15000L;
        public Executor executor;
        public String baseUrl;
        public Map<String, String> headers = new LinkedHashMap<>();
        public List<Interceptor> interceptors = new ArrayList<>();
        public boolean sslEnabled;

        public Builder() {
            interceptors.add(new RxJavaInvokeInterceptor());
        }
    }
}
