package converter.json;

/**
 * JSON 类型标记接口
 */
public interface JsonTypeMarker {

}
