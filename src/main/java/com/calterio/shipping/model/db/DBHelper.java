package com.calterio.shipping.model.db;

import android.support.annotation.NonNull;

import io.realm.RealmObject;
import io.realm.Sort;

import java.util.List;

/**
 * Local database access (Realm), as DataManager forwards it.
 */
public interface DBHelper {

    /**
     * Every stored object of clazz, ordered by orderField.
     */
    List<? extends RealmObject> dbQueryList(@NonNull Class<? extends RealmObject> clazz, String orderField, Sort sort);

    /**
     * The stored objects of clazz whose field condition equals conditionValue. sort is applied to
     * the condition field, the only field named, so matches keep their stored order.
     */
    List<? extends RealmObject> dbQueryEqualList(@NonNull Class<? extends RealmObject> clazz, @NonNull String condition, @NonNull String conditionValue, Sort sort);

    /**
     * Removes every stored object of clazz.
     */
    void dbDeleteTable(Class<? extends RealmObject> clazz);

    /**
     * Removes the stored objects of clazz whose field condition equals conditionValue.
     */
    void dbDeleteData(Class<? extends RealmObject> clazz, String condition, Object conditionValue);

    /**
     * Stores a new object.
     */
    void dbInsertData(RealmObject realmObject);

    /**
     * The first stored object of clazz whose field fieldName equals fieldValue, or null.
     */
    RealmObject dbQueryDataByField(Class<? extends RealmObject> clazz, @NonNull String fieldName, @NonNull String fieldValue);
}
