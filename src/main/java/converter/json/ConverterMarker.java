package converter.json;

/**
 * 请求或响应转换器标记接口
 */
public interface ConverterMarker {

}
