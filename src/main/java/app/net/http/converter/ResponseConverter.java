package app.net.http.converter;

import com.sdk.rpc.serialize.Deserializer;

import java.lang.reflect.Type;

import request.ResponseBody;

/**
 * Base of the response converters: turns a response body into an object of the response type.
 */
public abstract class ResponseConverter implements Deserializer {

    public final ResponseBody body;
    public final Type responseType;

    protected ResponseConverter(ResponseBody body, Type responseType) {
        this.body = body;
        this.responseType = responseType;
    }

    /** The object of responseType that body holds. */
    public abstract Object readBody(ResponseBody body, Type responseType) throws Exception;

    @Override
    public Object deserialize() throws Exception {
        return readBody(body, responseType);
    }
}
