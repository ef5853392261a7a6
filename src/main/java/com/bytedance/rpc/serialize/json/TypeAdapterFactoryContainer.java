/*
 * Combines several Gson TypeAdapterFactory instances into one by asking each of them, in list
 * order, for an adapter.
 */
package com.bytedance.rpc.serialize.json;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapterFactoryContainer implements TypeAdapterFactory {
    /**
     * The list is public and mutable, and insertion order sets priority, because create returns
     * the first non-null adapter.
     */
    public final List<TypeAdapterFactory> adapterFactories = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // The first factory that can handle the type wins
        for (TypeAdapterFactory factory: adapterFactories) {
            TypeAdapter<T> adapter = factory.create(gson, typeToken);
            if (null != adapter) {
                return adapter;
            }
        }

        // This is reached when the list is empty or no factory handles the type, and Gson takes
        // null as this factory declining the type.
        return null;
    }
}
