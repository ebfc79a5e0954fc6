/*
 * Builds and serves the application-wide object graph behind AppComponent. Builder collects the
 * AppModule and HttpModule, build() checks both and calls the constructor, and initialize wires
 * each factory to the providers of its inputs. Nothing is created at that point: the first
 * getDataManager() call walks the chain from the DataManager down through the HTTP, database and
 * preference helpers to the StrategyApis service, its Retrofit and the OkHttpClient, and the
 * scoped providers keep each result for later calls.
 */
package com.calterio.shipping.di.component;

import com.calterio.shipping.di.module.AppModule;
import com.calterio.shipping.di.module.AppModule_ProvideDBHelperFactory;
import com.calterio.shipping.di.module.AppModule_ProvideDataManagerFactory;
import com.calterio.shipping.di.module.AppModule_ProvideHttpHelperFactory;
import com.calterio.shipping.di.module.AppModule_ProvidePreferencesHelperFactory;
import com.calterio.shipping.di.module.HttpModule;
import com.calterio.shipping.di.module.HttpModule_ProvideClientFactory;
import com.calterio.shipping.di.module.HttpModule_ProvideStrategyRetrofitFactory;
import com.calterio.shipping.di.module.HttpModule_ProvideStrategyServiceFactory;
import com.calterio.shipping.http.HttpHelper;
import com.calterio.shipping.http.RetrofitHelper;
import com.calterio.shipping.http.RetrofitHelper_Factory;
import com.calterio.shipping.http.api.StrategyApis;
import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.db.DBHelper;
import com.calterio.shipping.model.db.RealmHelper_Factory;
import com.calterio.shipping.prefs.ImplPreferencesHelper_Factory;
import com.calterio.shipping.prefs.PreferencesHelper;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Application component. Every @Singleton binding is wrapped in a ScopedProvider, so the client,
 * the Retrofit service, the three helpers and the DataManager are each built once, on first use.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared by the Retrofit provider below, so the whole graph uses one client.
   */
  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideStrategyRetrofitProvider;

  private Provider<StrategyApis> provideStrategyServiceProvider;

  /**
   * Unscoped: the helper is only reached through the scoped HttpHelper below.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<HttpHelper> provideHttpHelperProvider;

  private Provider<DBHelper> provideDBHelperProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  /**
   * Only this provider is read from outside initialize, by getDataManager.
   */
  private Provider<DataManager> provideDataManagerProvider;

  private DaggerAppComponent(Builder builder) {
    // Only checked when the JVM runs with assertions enabled; build() has already rejected missing
    // modules.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the providers that take it.
   */
  private void initialize(final Builder builder) {
    this.provideClientProvider =
        ScopedProvider.create(HttpModule_ProvideClientFactory.create(builder.httpModule));
    this.provideStrategyRetrofitProvider =
        ScopedProvider.create(
            HttpModule_ProvideStrategyRetrofitFactory.create(
                builder.httpModule, provideClientProvider));
    this.provideStrategyServiceProvider =
        ScopedProvider.create(
            HttpModule_ProvideStrategyServiceFactory.create(
                builder.httpModule, provideStrategyRetrofitProvider));
    this.retrofitHelperProvider = RetrofitHelper_Factory.create(provideStrategyServiceProvider);
    this.provideHttpHelperProvider =
        ScopedProvider.create(
            AppModule_ProvideHttpHelperFactory.create(builder.appModule, retrofitHelperProvider));
    // The RealmHelper factory is created inline; the scoped DBHelper wrapper is what makes the
    // result shared.
    this.provideDBHelperProvider =
        ScopedProvider.create(
            AppModule_ProvideDBHelperFactory.create(builder.appModule, RealmHelper_Factory.create()));
    this.providePreferencesHelperProvider =
        ScopedProvider.create(
            AppModule_ProvidePreferencesHelperFactory.create(
                builder.appModule, ImplPreferencesHelper_Factory.create()));
    // Takes the three scoped helper providers, so the one DataManager holds the one instance of
    // each helper.
    this.provideDataManagerProvider =
        ScopedProvider.create(
            AppModule_ProvideDataManagerFactory.create(
                builder.appModule,
                provideHttpHelperProvider,
                provideDBHelperProvider,
                providePreferencesHelperProvider));
  }

  @Override
  public DataManager getDataManager() {
    // The first call builds the full chain under the scoped providers; later calls return the same
    // DataManager from the cache.
    return provideDataManagerProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {}

    /**
     * Both modules are required. A missing one fails here rather than on first use.
     */
    public AppComponent build() {
      // Reached only when appModule(...) was never called, since that setter already rejects null.
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (httpModule == null) {
        throw new IllegalStateException("httpModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Null is refused at once with a NullPointerException naming the module; a later call replaces
     * the stored module.
     */
    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      if (httpModule == null) {
        throw new NullPointerException("httpModule");
      }
      this.httpModule = httpModule;
      return this;
    }
  }
}
