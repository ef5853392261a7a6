/*
 * Turns a request object into JSON bytes for sending. org.json objects and Gson tree elements are
 * written with their own toString, and any other object goes through the injected Gson. The text
 * is encoded in a charset looked up from the URL, with UTF-8 passed as the default. An encoding
 * failure is rethrown unchanged through an unchecked generic cast.
 */
package converter.json;

import app.net.http.converter.ConverterMedia;
import app.net.http.converter.ConverterUtils;
import app.net.http.converter.RequestConverter;
import app.net.http.util.HttpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * JSON 请求转换器，用于把 Java 对象转换成字节流。
 * {@link #writeBody(Object, String)} Java 对象会被当做需要转成 JSON 字符串。
 *
 * 如果需要把 JSON 直接传给服务端，只需要把要传的 JSON 解析成 {@link JSONObject} 传入。
 */
public class JsonRequestConverter extends RequestConverter {

    public Gson serializer;

    /**
     * @param serializer    json 序列化器
     * @param requestBody   待转换的对象
     * @param requestConverterMedia 转换所需的请求信息
     */
    public JsonRequestConverter(Gson serializer, Object requestBody, ConverterMedia requestConverterMedia) {
        super(requestBody, requestConverterMedia);
        this.serializer = serializer;
    }

    @Override
    public byte[] writeBody(Object requestBody, String url) {
        String charsetName = "UTF-8";
        if (HttpUtils.isNotEmpty(url)) {
            charsetName = ConverterUtils.getCharset(url, charsetName);
        }

        String body;
        // Already-built JSON is written as its own text so that Gson does not reflect over the
        // object's internal fields.
        if (requestBody instanceof JSONObject || requestBody instanceof JsonElement) {
            body = requestBody.toString();
        } else {
            // A null body reaches Gson here as well, since the instanceof checks above are false
            // for null.
            body = serializer.toJson(requestBody);
        }

        byte[] bodyBytes;
        try {
            bodyBytes = body.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            // 不包装，原样抛出
            throw sneakyThrow(e);
        }
        return bodyBytes;
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast is erased, so the checked
     * exception escapes without being declared or wrapped. The RuntimeException return type lets
     * callers write "throw sneakyThrow(e)" so the compiler sees that the branch ends.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
