package converter.json;

import app.net.http.converter.ConverterUtils;
import app.net.http.converter.ResponseConverter;
import request.ResponseBody;
import app.net.http.util.HttpUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 响应转换器，用于把 ResponseBody 转换成 Java 对象。
 *
 * 响应先读取成字符串再解析。
 * {@link #readBody} 的目标类型如果是 String 或 JSONObject　直接返回 String 或 JSONObject，不需要做 JSON 解析。
 */
public class JsonResponseConverter extends ResponseConverter {

    public Gson parser;

    /**
     * JSON 响应转 Java 对象
     *
     * @param parser        json 转换器
     * @param responseBody  响应
     * @param responseType 需要转换的类型
     */
    public JsonResponseConverter(Gson parser, ResponseBody responseBody, Type responseType) {
        super(responseBody, responseType);
        this.parser = parser;
    }

    @Override
    public Object readBody(ResponseBody body, Type responseType) throws IOException, JSONException {
        // A null body and a null stream both yield null instead of an exception.
        final InputStream inputStream = body == null ? null : body.openStream();
        if (null == inputStream) {
            return null;
        }
        // UTF-8 is the fallback. A non-empty URL lets ConverterUtils choose the charset from it.
        String charsetName = "UTF-8";
        if (HttpUtils.isNotEmpty(body.getUrl())) {
            charsetName = ConverterUtils.getCharset(body.getUrl(), charsetName);
        }
        // Identity comparison means only exactly String.class or JSONObject.class skip the parser.
        // Subclasses and generic types go through it.
        if (String.class == responseType) {
            return HttpUtils.readString(inputStream, charsetName);
        }
        if (JSONObject.class == responseType) {
            return new JSONObject(HttpUtils.readString(inputStream, charsetName));
        }

        // Any other type is read fully into a string before the parser sees it.
        String jsonString = HttpUtils.readString(inputStream, charsetName);
        return parser.fromJson(jsonString, responseType);
    }
}
