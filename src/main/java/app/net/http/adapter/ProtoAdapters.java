/*
 * getAdapter picks an adapter from a field's class. Lists and maps recurse through elementAdapter
 * into their type arguments, scalars map to Wire's built-in adapters, and any other class gets a
 * MessageAdapter that is cached per class. On first use a MessageAdapter collects a Binding for
 * each annotated field of its class and superclasses. encodedSize and encode then walk these
 * bindings in that order, and decode sends each incoming tag to its binding. The cache and each
 * adapter's bindings are shared across threads.
 */
package app.net.http.adapter;

import f.b.e0.p.e;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Wire adapters for the app's message classes, built by reflection: every field marked with
 * {@link e} is written and read under its id in the protobuf wire format. Lists are
 * repeated fields (numbers and booleans packed), maps are proto maps, other classes are nested
 * messages; fields with an unknown id are skipped when reading.
 */
public final class ProtoAdapters {

    /**
     * Holds message adapters only; list, map and scalar adapters are built or returned anew on
     * every call.
     */
    private static final Map<Class<?>, ProtoAdapter<?>> CACHE = new ConcurrentHashMap<>();

    private ProtoAdapters() {
    }

    /** The message adapters built so far, by message class. */
    public static Map<Class<?>, ProtoAdapter<?>> getCache() {
        return CACHE;
    }

    /**
     * The adapter for values of type; genericType, when given, is the declared type of a field and
     * supplies the element types of a List or Map.
     */
    public static ProtoAdapter getAdapter(Type genericType, Class<?> type) {
        // For a List or Map, genericType must be a ParameterizedType, or the cast in
        // elementAdapter throws.
        if (List.class.isAssignableFrom(type)) {
            ProtoAdapter element = elementAdapter(genericType, 0);
            // A List<Integer> field is packed into one length-delimited run of varints; strings,
            // bytes and messages are written as one tagged record per element.
            return isPackable(element) ? element.asPacked() : element.asRepeated();
        }
        if (Map.class.isAssignableFrom(type)) {
            return ProtoAdapter.newMapAdapter(elementAdapter(genericType, 0), elementAdapter(genericType, 1));
        }
        ProtoAdapter scalar = scalarAdapter(type);
        if (scalar != null) {
            return scalar;
        }
        // The constructor builds no bindings, so a message type that contains itself finds its own
        // adapter in the cache and does not recurse endlessly.
        ProtoAdapter<?> adapter = CACHE.get(type);
        if (adapter == null) {
            adapter = new MessageAdapter(type);
            CACHE.put(type, adapter);
        }
        return adapter;
    }

    private static ProtoAdapter elementAdapter(Type genericType, int index) {
        // For List<List<String>> the argument is itself parameterized: its raw type picks the
        // adapter, and the full argument supplies the inner element type.
        Type argument = ((ParameterizedType) genericType).getActualTypeArguments()[index];
        Class<?> raw = (Class<?>) (argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument);
        return getAdapter(argument, raw);
    }

    private static ProtoAdapter scalarAdapter(Class<?> type) {
        // Boxed and primitive forms share one adapter, so an Integer field and an int field encode
        // alike.
        if (type == int.class || type == Integer.class) return ProtoAdapter.INT32;
        if (type == long.class || type == Long.class) return ProtoAdapter.INT64;
        if (type == boolean.class || type == Boolean.class) return ProtoAdapter.BOOL;
        if (type == double.class || type == Double.class) return ProtoAdapter.DOUBLE;
        if (type == float.class || type == Float.class) return ProtoAdapter.FLOAT;
        if (type == String.class) return ProtoAdapter.STRING;
        if (type == okio.ByteString.class) return ProtoAdapter.BYTES;
        return null;
    }

    private static boolean isPackable(ProtoAdapter adapter) {
        return adapter == ProtoAdapter.INT32 || adapter == ProtoAdapter.INT64 || adapter == ProtoAdapter.BOOL
                || adapter == ProtoAdapter.DOUBLE || adapter == ProtoAdapter.FLOAT;
    }

    /** One message field: its id, the adapter for its whole value, and for lists the element adapter. */
    private static final class Binding {
        final Field field;
        final int id;
        final ProtoAdapter adapter;
        final ProtoAdapter elementAdapter;

        Binding(Field field) {
            this.field = field;
            this.id = field.getAnnotation(e.class).id();
            this.adapter = getAdapter(field.getGenericType(), field.getType());
            this.elementAdapter = List.class.isAssignableFrom(field.getType()) ? elementAdapter(field.getGenericType(), 0) : null;
        }

        /** Null, and proto3 defaults (0, false) of primitive fields, are not written. */
        Object valueToWrite(Object message) {
            Object value;
            try {
                value = field.get(message);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            // Only primitive fields skip defaults: an int 0 or a double -0.0 is omitted, while a
            // boxed Integer 0 is still written.
            if (field.getType().isPrimitive()) {
                if (value instanceof Boolean && !((Boolean) value)) return null;
                if (value instanceof Number && ((Number) value).doubleValue() == 0d) return null;
            }
            return value;
        }

        @SuppressWarnings("unchecked")
        void read(Object message, ProtoReader reader) throws IOException, IllegalAccessException {
            // A repeated field arrives as many tags, each adding one element; the list is created
            // on the first.
            if (elementAdapter != null) {
                List list = (List) field.get(message);
                if (list == null) {
                    list = new ArrayList();
                    field.set(message, list);
                }
                list.add(elementAdapter.decode(reader));
            } else if (Map.class.isAssignableFrom(field.getType())) {
                Map map = (Map) field.get(message);
                if (map == null) {
                    // A field declared as Map or LinkedHashMap gets a LinkedHashMap, which keeps
                    // entries in arrival order.
                    map = field.getType().isAssignableFrom(LinkedHashMap.class) ? new LinkedHashMap() : new HashMap();
                    field.set(message, map);
                }
                // Each entry arrives under its own tag as a one-entry map, so entries are merged
                // one at a time and a repeated key keeps the last value.
                map.putAll((Map) adapter.decode(reader));
            } else {
                // A later occurrence of the same tag replaces the earlier value, so a nested
                // message is not merged.
                field.set(message, adapter.decode(reader));
            }
        }
    }

    /** Adapter for one message class; its fields are looked up on first use. */
    private static final class MessageAdapter extends ProtoAdapter<Object> {
        private final Class<?> type;
        /**
         * Two threads may both build the map, with equal results; volatile makes each published
         * map visible whole.
         */
        private volatile Map<Integer, Binding> bindings;

        MessageAdapter(Class<?> type) {
            super(FieldEncoding.LENGTH_DELIMITED, type);
            this.type = type;
        }

        private Map<Integer, Binding> bindings() {
            Map<Integer, Binding> result = bindings;
            if (result == null) {
                result = new LinkedHashMap<>();
                // Superclass fields are put later, so on a clash of ids they replace a subclass
                // field.
                for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        if (field.isAnnotationPresent(e.class) && !Modifier.isStatic(field.getModifiers())) {
                            field.setAccessible(true);
                            Binding binding = new Binding(field);
                            result.put(binding.id, binding);
                        }
                    }
                }
                bindings = result;
            }
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int encodedSize(Object message) {
            int size = 0;
            // encodedSize and encode skip the same values through valueToWrite, so a nested
            // message's length prefix matches its bytes.
            for (Binding binding : bindings().values()) {
                Object value = binding.valueToWrite(message);
                if (value != null) {
                    size += binding.adapter.encodedSizeWithTag(binding.id, value);
                }
            }
            return size;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void encode(ProtoWriter writer, Object message) throws IOException {
            for (Binding binding : bindings().values()) {
                Object value = binding.valueToWrite(message);
                if (value != null) {
                    binding.adapter.encodeWithTag(writer, binding.id, value);
                }
            }
        }

        @Override
        public Object decode(ProtoReader reader) throws IOException {
            Map<Integer, Binding> fields = bindings();
            Object message;
            try {
                // The class needs a no-argument constructor, private or not; without one, decode
                // throws IllegalStateException.
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                message = constructor.newInstance();
                // beginMessage reads the length limit, and nextTag returns -1 once it is reached,
                // so only this message's bytes are read.
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1; ) {
                    Binding binding = fields.get(tag);
                    if (binding == null) {
                        // Unknown fields are dropped, so encoding the message again loses them.
                        reader.skip();
                    } else {
                        binding.read(message, reader);
                    }
                }
                reader.endMessage(token);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot build " + type.getName(), e);
            }
            return message;
        }
    }
}
