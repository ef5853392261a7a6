package framework.app.business.settings.config;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * The Gson type of a settings image list: a list of JSON objects (each with a "url").
 */
public final class ImageListType extends TypeToken<List<Map<String, Object>>> {
    public ImageListType() {
        super();
    }
}
