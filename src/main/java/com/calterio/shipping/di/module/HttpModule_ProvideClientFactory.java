/*
 * Wraps HttpModule.provideClient() as a Provider, checking each result for null.
 */
package com.calterio.shipping.di.module;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for HttpModule.provideClient().
 */
public final class HttpModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  public HttpModule_ProvideClientFactory(HttpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Each call builds a new client; the component's ScopedProvider keeps the first so the
    // Retrofit and services share it.
    OkHttpClient provided = module.provideClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(HttpModule module) {
    return new HttpModule_ProvideClientFactory(module);
  }
}
