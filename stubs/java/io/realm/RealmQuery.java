/*
 * Stand-in for Realm (io.realm), which can't run here: its native database core needs an Android
 * device, and this build runs on a plain JVM. It keeps only the members the app calls, backed by
 * an in-memory store.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Equality filters over the stored objects of one class, read by reflection.
 */
public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqual(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return addEqual(fieldName, value);
    }

    private RealmQuery<E> addEqual(String fieldName, Object value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        synchronized (Realm.STORE) {
            List<RealmObject> stored = Realm.STORE.get(clazz);
            if (stored != null) {
                for (RealmObject object : stored) {
                    if (matches(object)) {
                        matches.add(clazz.cast(object));
                    }
                }
            }
        }
        return new RealmResults<>(clazz, matches);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private boolean matches(RealmObject object) {
        for (int i = 0; i < fieldNames.size(); i++) {
            if (!Objects.equals(fieldValue(object, fieldNames.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }

    static Object fieldValue(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass().getName());
    }
}
