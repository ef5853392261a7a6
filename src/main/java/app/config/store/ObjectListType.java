/*
 * Gson TypeToken subclass that captures List<? extends Object> for generic deserialization.
 */
package app.config.store;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ObjectListType extends TypeToken<List<? extends Object>> {
}
