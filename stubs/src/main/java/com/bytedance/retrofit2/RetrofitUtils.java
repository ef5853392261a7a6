/*
 * Stand-in for the maker's HTTP client (Retrofit fork) service factory, named as the code names it
 * (com.bytedance.retrofit2.RetrofitUtils). The calls go through OkHttp.
 */
package com.bytedance.retrofit2;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.ByteArrayBody;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Makes implementations of HTTP API interfaces: each method annotated GET or POST becomes a call
 * to baseUrl plus its path (or to its Url argument), with the HeaderList headers and the Body or
 * FieldMap content. Bodies come back as text.
 */
public final class RetrofitUtils {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Interceptors the app added, in order. The OkHttp calls made here do not run them. */
    private static final List<Object> interceptors = new CopyOnWriteArrayList<>();

    private RetrofitUtils() {
    }

    public static void addInterceptor(Object interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T createService(final String baseUrl, Class<T> api) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    if ("equals".equals(method.getName())) {
                        return proxy == args[0];
                    }
                    if ("hashCode".equals(method.getName())) {
                        return System.identityHashCode(proxy);
                    }
                    return "Service(" + baseUrl + ")";
                }
                return new OkHttpCall(buildRequest(baseUrl, method, args != null ? args : new Object[0]));
            }
        };
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, handler);
    }

    private static Request buildRequest(String baseUrl, Method method, Object[] args) {
        GET get = method.getAnnotation(GET.class);
        POST post = method.getAnnotation(POST.class);
        // A method without GET or POST gets an empty path in this stub and is sent as a GET to
        // baseUrl. Retrofit instead rejects such a method with an IllegalArgumentException,
        // because it needs an HTTP method annotation.
        String path = get != null ? get.value() : post != null ? post.value() : "";
        Request.Builder request = new Request.Builder();
        RequestBody body = null;
        FormBody.Builder form = method.getAnnotation(FormUrlEncoded.class) != null ? new FormBody.Builder() : null;
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            for (Annotation annotation : parameterAnnotations[i]) {
                Object arg = args[i];
                if (annotation instanceof Url && arg != null) {
                    path = arg.toString();
                } else if (annotation instanceof HeaderList && arg != null) {
                    for (Object header : (List<?>) arg) {
                        Header h = (Header) header;
                        request.addHeader(h.a, h.b);
                    }
                } else if (annotation instanceof Body && arg != null) {
                    if (arg instanceof ByteArrayBody) {
                        ByteArrayBody bytes = (ByteArrayBody) arg;
                        body = RequestBody.create(MediaType.parse(bytes.mimeType), bytes.bytes);
                    } else {
                        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), arg.toString());
                    }
                } else if (annotation instanceof FieldMap && arg != null && form != null) {
                    for (Map.Entry<?, ?> field : ((Map<?, ?>) arg).entrySet()) {
                        form.add(String.valueOf(field.getKey()), String.valueOf(field.getValue()));
                    }
                }
            }
        }
        if (form != null) {
            body = form.build();
        }
        request.url(resolve(baseUrl, path));
        if (post != null) {
            request.post(body != null ? body : RequestBody.create(null, new byte[0]));
        }
        return request.build();
    }

    private static String resolve(String baseUrl, String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = baseUrl != null ? baseUrl : "";
        if (!base.startsWith("http://") && !base.startsWith("https://")) {
            base = "https://" + base;
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/") && !path.isEmpty()) {
            return base + "/" + path;
        }
        return base + path;
    }

    /** A call that runs its request once through OkHttp. */
    private static final class OkHttpCall implements Call<Object> {
        private final Request request;

        OkHttpCall(Request request) {
            this.request = request;
        }

        /**
         * This stub never checks whether enqueue was already called, so a second call sends the
         * request again. Retrofit's calls throw IllegalStateException when executed a second time.
         */
        @Override
        public void enqueue(final ResponseCallback<Object> callback) {
            final Call<Object> call = this;
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call httpCall, final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(call, e);
                        }
                    });
                }

                @Override
                public void onResponse(okhttp3.Call httpCall, Response response) {
                    String text;
                    try {
                        text = response.body() != null ? response.body().string() : null;
                    } catch (final IOException e) {
                        onFailure(httpCall, e);
                        return;
                    } finally {
                        response.close();
                    }
                    final HttpResponse<Object> result = new HttpResponse<Object>(
                            new HttpResponse.Raw(response.code(), response.request().url().toString()), text);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(call, result);
                        }
                    });
                }
            });
        }
    }
}
