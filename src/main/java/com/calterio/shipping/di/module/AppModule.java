/*
 * Binds the helper interfaces to their implementations and combines them into the DataManager;
 * @Singleton ties each binding to one instance per AppComponent.
 */
package com.calterio.shipping.di.module;

import com.calterio.shipping.http.HttpHelper;
import com.calterio.shipping.http.RetrofitHelper;
import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.db.DBHelper;
import com.calterio.shipping.model.db.RealmHelper;
import com.calterio.shipping.prefs.ImplPreferencesHelper;
import com.calterio.shipping.prefs.PreferencesHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application bindings: the DataManager over the network, database and preference helpers.
 */
@Module
public class AppModule {

    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper) {
        // Returns its argument unchanged, so code asking for HttpHelper receives the
        // RetrofitHelper the graph built.
        return retrofitHelper;
    }

    @Provides
    @Singleton
    DBHelper provideDBHelper(RealmHelper realmHelper) {
        return realmHelper;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(ImplPreferencesHelper implPreferencesHelper) {
        return implPreferencesHelper;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(HttpHelper httpHelper, DBHelper dbHelper, PreferencesHelper preferencesHelper) {
        // Constructed from the interface bindings above rather than the implementations, so
        // replacing one implementation only means changing its provide method.
        return new DataManager(httpHelper, dbHelper, preferencesHelper);
    }
}
