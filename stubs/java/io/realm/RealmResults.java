/*
 * Stand-in for Realm (io.realm), which can't run here: its native database core needs an Android
 * device, and this build runs on a plain JVM. It keeps only the members the app calls, backed by
 * an in-memory store.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The result of a query: a fixed list of stored objects.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Class<E> clazz;
    private final List<E> objects;

    RealmResults(Class<E> clazz, List<E> objects) {
        this.clazz = clazz;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * A copy ordered by fieldName, whose values must be Comparable; nulls come first.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> comparator = Comparator.comparing(
                o -> (Comparable) RealmQuery.fieldValue(o, fieldName),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        if (sortOrder == Sort.DESCENDING) {
            comparator = comparator.reversed();
        }
        List<E> sorted = new ArrayList<>(objects);
        sorted.sort(comparator);
        return new RealmResults<>(clazz, sorted);
    }

    /**
     * Removes these objects from the store.
     */
    public boolean deleteAllFromRealm() {
        synchronized (Realm.STORE) {
            List<RealmObject> stored = Realm.STORE.get(clazz);
            if (stored == null) {
                return false;
            }
            boolean removed = false;
            for (E object : objects) {
                removed |= stored.removeIf(o -> o == object);
            }
            return removed;
        }
    }
}
