/*
 * Turns AppModule.provideDBHelper into a Provider: each get() obtains a RealmHelper from its
 * provider, passes it through the module and checks the result.
 */
package com.calterio.shipping.di.module;

import com.calterio.shipping.model.db.DBHelper;
import com.calterio.shipping.model.db.RealmHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideDBHelper(RealmHelper).
 */
public final class AppModule_ProvideDBHelperFactory implements Factory<DBHelper> {
  private final AppModule module;
  private final Provider<RealmHelper> realmHelperProvider;

  public AppModule_ProvideDBHelperFactory(AppModule module,
      Provider<RealmHelper> realmHelperProvider) {
    assert module != null;
    this.module = module;
    assert realmHelperProvider != null;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public DBHelper get() {
    // The RealmHelper provider is read on every call; the component's scoped wrapper around this
    // factory is what limits that to once.
    DBHelper provided = module.provideDBHelper(realmHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shorthand for the constructor, used by the component's initialize.
   */
  public static Factory<DBHelper> create(AppModule module,
      Provider<RealmHelper> realmHelperProvider) {
    return new AppModule_ProvideDBHelperFactory(module, realmHelperProvider);
  }
}
