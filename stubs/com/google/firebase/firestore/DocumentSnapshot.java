// Stand-in for Firestore's DocumentSnapshot (Firestore is not served here): a copy of one document
// of the in-memory store as it was when read, or a missing document. toObject fills a model
// through its no-argument constructor, honouring @PropertyName and @IgnoreExtraProperties.
package com.google.firebase.firestore;

import android.util.Log;

import com.google.firebase.Timestamp;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data == null ? null : new LinkedHashMap<>(data);
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public Map<String, Object> getData() {
        return data == null ? null : new LinkedHashMap<>(data);
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public Timestamp getTimestamp(String field) {
        return (Timestamp) get(field);
    }

    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            Set<String> names = new HashSet<>();
            // Only fields declared on the model class itself are filled here, private ones
            // included, and setters are never called; Firestore also maps inherited properties and
            // works through public fields and setters.
            for (Field field : valueType.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                String name = propertyName(valueType, field);
                names.add(name);
                Object value = data.get(name);
                if (value != null || data.containsKey(name) && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(object, convert(value, field.getType()));
                }
            }
            if (!valueType.isAnnotationPresent(IgnoreExtraProperties.class)) {
                for (String key : data.keySet()) {
                    if (!names.contains(key)) {
                        Log.w("Firestore", "No setter/field for " + key + " found on class " + valueType.getName());
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new RuntimeException("Could not deserialize object. " + e.getMessage(), e);
        }
    }

    /** The field's @PropertyName, else its getter's, else the field's own name. */
    private static String propertyName(Class<?> type, Field field) {
        PropertyName name = field.getAnnotation(PropertyName.class);
        if (name == null) {
            try {
                String getter = "get" + Character.toUpperCase(field.getName().charAt(0)) + field.getName().substring(1);
                name = type.getMethod(getter).getAnnotation(PropertyName.class);
            } catch (NoSuchMethodException e) {
                // No getter: the field's own name is used.
            }
        }
        return name != null ? name.value() : field.getName();
    }

    /** Stored whole numbers are Long and fractions Double; a model field may be int, long or double. */
    private static Object convert(Object value, Class<?> type) {
        // Only numbers are converted in this stub; Firestore also turns a stored Timestamp into a
        // Date field and maps nested objects, lists and enums.
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            }
            if (type == long.class || type == Long.class) {
                return number.longValue();
            }
            if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
        }
        return value;
    }
}
