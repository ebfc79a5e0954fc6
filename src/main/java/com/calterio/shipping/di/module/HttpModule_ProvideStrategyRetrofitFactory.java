/*
 * Turns HttpModule.provideStrategyRetrofit into a Provider: get() reads the client from its
 * provider, builds the Retrofit through the module and rejects null.
 */
package com.calterio.shipping.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger factory for HttpModule.provideStrategyRetrofit(OkHttpClient).
 */
public final class HttpModule_ProvideStrategyRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;
  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideStrategyRetrofitFactory(HttpModule module,
      Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The system property shipping.api is read inside the module at this point, so with the scoped
    // wrapper a change after the first request has no effect.
    Retrofit provided = module.provideStrategyRetrofit(clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(HttpModule module, Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideStrategyRetrofitFactory(module, clientProvider);
  }
}
