package com.calterio.shipping.di.module;

import com.calterio.shipping.di.qualifier.StrategyUrl;
import com.calterio.shipping.http.UrlConverterFactory;
import com.calterio.shipping.http.api.StrategyApis;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Network bindings: one OkHttpClient and the Retrofit service for StrategyApis.
 */
@Module
public class HttpModule {

    @Provides
    @Singleton
    OkHttpClient provideClient() {
        return new OkHttpClient.Builder().build();
    }

    /**
     * The base URL is StrategyApis.HOST unless the system property shipping.api names another
     * (it must end with a slash, like HOST).
     */
    @Provides
    @Singleton
    @StrategyUrl
    Retrofit provideStrategyRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("shipping.api", StrategyApis.HOST))
                .client(client)
                .addConverterFactory(UrlConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    StrategyApis provideStrategyService(@StrategyUrl Retrofit retrofit) {
        return retrofit.create(StrategyApis.class);
    }
}
