/*
 * Realm schema migration whose migrate method makes no changes for any old or new version.
 */
package com.calterio.shipping.model.db;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class MyRealmMigration implements RealmMigration{

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    }
}
