/*
 * Implements DBHelper against the default Realm. Each method opens the default instance on the
 * calling thread, does its work and closes it in a finally block, so nothing stays open between
 * calls even when a query or transaction throws. Reads return copies detached with copyFromRealm,
 * which stay valid after the close, and writes run inside executeTransaction, which commits on
 * success and cancels on an exception. Realm must be initialised with a default configuration
 * before any call.
 */
package com.calterio.shipping.model.db;

import android.support.annotation.NonNull;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.List;

import javax.inject.Inject;

/**
 * DBHelper on the default Realm. Each call opens the default instance and closes it again, so
 * query results are detached copies that stay usable afterwards.
 */
public class RealmHelper implements DBHelper {

    /**
     * Empty injectable constructor so Dagger can create the helper, which holds no state.
     */
    @Inject
    public RealmHelper() {
    }

    @Override
    public List<? extends RealmObject> dbQueryList(@NonNull Class<? extends RealmObject> clazz, String orderField, Sort sort) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // The results are sorted by orderField in the given direction and then copied; the
            // copy must be made before close, because managed results become invalid once the
            // Realm closes.
            return realm.copyFromRealm(realm.where(clazz).findAll().sort(orderField, sort));
        } finally {
            realm.close();
        }
    }

    @Override
    public List<? extends RealmObject> dbQueryEqualList(@NonNull Class<? extends RealmObject> clazz, @NonNull String condition, @NonNull String conditionValue, Sort sort) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // Equality is tested against a String value, so the condition field must be a String
            // field.
            return realm.copyFromRealm(realm.where(clazz).equalTo(condition, conditionValue).findAll().sort(condition, sort));
        } finally {
            realm.close();
        }
    }

    @Override
    public void dbDeleteTable(Class<? extends RealmObject> clazz) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // Removes all rows of this one class in a single transaction and leaves other classes
            // untouched.
            realm.executeTransaction(r -> r.delete(clazz));
        } finally {
            realm.close();
        }
    }

    /**
     * conditionValue may be a String, Integer or Long, matching the field's type.
     */
    @Override
    public void dbDeleteData(Class<? extends RealmObject> clazz, String condition, Object conditionValue) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> {
                RealmQuery<? extends RealmObject> query = r.where(clazz);
                // RealmQuery.equalTo is overloaded by value type, so the Object is narrowed to the
                // matching overload. A value of any other type, null included, reaches the
                // exception, which cancels the transaction so nothing is deleted.
                if (conditionValue instanceof Integer) {
                    query.equalTo(condition, (Integer) conditionValue);
                } else if (conditionValue instanceof Long) {
                    query.equalTo(condition, (Long) conditionValue);
                } else if (conditionValue instanceof String) {
                    query.equalTo(condition, (String) conditionValue);
                } else {
                    throw new IllegalArgumentException("Unsupported value type for " + condition + ": " + conditionValue);
                }
                // Deletes every match, not only the first, and does nothing when there are no
                // matches.
                query.findAll().deleteAllFromRealm();
            });
        } finally {
            realm.close();
        }
    }

    @Override
    public void dbInsertData(RealmObject realmObject) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // copyToRealm stores a managed copy, and the passed object stays unmanaged, so later
            // changes to it are not saved.
            realm.executeTransaction(r -> r.copyToRealm(realmObject));
        } finally {
            realm.close();
        }
    }

    @Override
    public RealmObject dbQueryDataByField(Class<? extends RealmObject> clazz, @NonNull String fieldName, @NonNull String fieldValue) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmObject object = realm.where(clazz).equalTo(fieldName, fieldValue).findFirst();
            // findFirst gives null when nothing matches and copyFromRealm does not accept null,
            // hence the check.
            return object == null ? null : realm.copyFromRealm(object);
        } finally {
            realm.close();
        }
    }
}
