/*
 * Turns AppModule.provideHttpHelper into a Provider: get() takes a RetrofitHelper, lets the module
 * pass it back as HttpHelper, and rejects null.
 */
package com.calterio.shipping.di.module;

import com.calterio.shipping.http.HttpHelper;
import com.calterio.shipping.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AppModule.provideHttpHelper(RetrofitHelper).
 */
public final class AppModule_ProvideHttpHelperFactory implements Factory<HttpHelper> {
  private final AppModule module;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AppModule_ProvideHttpHelperFactory(AppModule module,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    assert module != null;
    this.module = module;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HttpHelper get() {
    // The RetrofitHelper provider is unscoped, so every direct call here builds a new helper; only
    // the scoped wrapper in the component keeps one.
    HttpHelper provided = module.provideHttpHelper(retrofitHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Used by initialize with the unscoped RetrofitHelper factory.
   */
  public static Factory<HttpHelper> create(AppModule module,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AppModule_ProvideHttpHelperFactory(module, retrofitHelperProvider);
  }
}
