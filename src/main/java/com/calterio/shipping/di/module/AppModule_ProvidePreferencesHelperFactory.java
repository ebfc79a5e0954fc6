/*
 * Turns AppModule.providePreferencesHelper into a Provider: get() obtains an
 * ImplPreferencesHelper, passes it through the module as PreferencesHelper and checks that the
 * result is not null.
 */
package com.calterio.shipping.di.module;

import com.calterio.shipping.prefs.ImplPreferencesHelper;
import com.calterio.shipping.prefs.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AppModule.providePreferencesHelper(ImplPreferencesHelper).
 */
public final class AppModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final AppModule module;
  private final Provider<ImplPreferencesHelper> implPreferencesHelperProvider;

  public AppModule_ProvidePreferencesHelperFactory(AppModule module,
      Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    assert module != null;
    this.module = module;
    assert implPreferencesHelperProvider != null;
    this.implPreferencesHelperProvider = implPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    // Uncached: each call asks the ImplPreferencesHelper provider again; DaggerAppComponent wraps
    // this factory in a ScopedProvider so the app sees one instance.
    PreferencesHelper provided =
        module.providePreferencesHelper(implPreferencesHelperProvider.get());
    // The module method returns its argument, so this fires only if the ImplPreferencesHelper
    // provider yields null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PreferencesHelper> create(AppModule module,
      Provider<ImplPreferencesHelper> implPreferencesHelperProvider) {
    return new AppModule_ProvidePreferencesHelperFactory(module, implPreferencesHelperProvider);
  }
}
