/*
 * Turns AppModule.provideDataManager into a Provider. Each get() reads the HTTP, database and
 * preference helpers from their providers in that order, hands them to the module, and rejects a
 * null result. The component wraps this factory in a scoped provider, so in the app the chain runs
 * once.
 */
package com.calterio.shipping.di.module;

import com.calterio.shipping.http.HttpHelper;
import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.db.DBHelper;
import com.calterio.shipping.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideDataManager(HttpHelper, DBHelper, PreferencesHelper).
 */
public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;
  private final Provider<HttpHelper> httpHelperProvider;
  private final Provider<DBHelper> dbHelperProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvideDataManagerFactory(AppModule module,
      Provider<HttpHelper> httpHelperProvider, Provider<DBHelper> dbHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // Each assert only runs with assertions enabled, so a null provider may otherwise surface as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert httpHelperProvider != null;
    this.httpHelperProvider = httpHelperProvider;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DataManager get() {
    // Argument order must match provideDataManager(HttpHelper, DBHelper, PreferencesHelper); each
    // provider's get() may itself build that helper on first use.
    DataManager provided = module.provideDataManager(httpHelperProvider.get(),
        dbHelperProvider.get(), preferencesHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DataManager> create(AppModule module,
      Provider<HttpHelper> httpHelperProvider, Provider<DBHelper> dbHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvideDataManagerFactory(module, httpHelperProvider, dbHelperProvider,
        preferencesHelperProvider);
  }
}
