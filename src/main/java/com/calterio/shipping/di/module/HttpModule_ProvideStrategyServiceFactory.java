/*
 * Turns HttpModule.provideStrategyService into a Provider: get() takes the Retrofit, lets the
 * module create the StrategyApis proxy from it and rejects null.
 */
package com.calterio.shipping.di.module;

import com.calterio.shipping.http.api.StrategyApis;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for HttpModule.provideStrategyService(Retrofit).
 */
public final class HttpModule_ProvideStrategyServiceFactory implements Factory<StrategyApis> {
  private final HttpModule module;
  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideStrategyServiceFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StrategyApis get() {
    // Reading the Retrofit provider here may build the client and Retrofit too when they have not
    // been requested before; the component caches all three.
    StrategyApis provided = module.provideStrategyService(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<StrategyApis> create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideStrategyServiceFactory(module, retrofitProvider);
  }
}
