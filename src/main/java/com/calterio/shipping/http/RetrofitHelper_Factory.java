/*
 * Dagger factory that creates a new RetrofitHelper on every get() call, taking a StrategyApis from
 * its provider each time.
 */
package com.calterio.shipping.http;

import com.calterio.shipping.http.api.StrategyApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  private final Provider<StrategyApis> strategyApiServiceProvider;

  public RetrofitHelper_Factory(Provider<StrategyApis> strategyApiServiceProvider) {
    this.strategyApiServiceProvider = strategyApiServiceProvider;
  }

  @Override
  public RetrofitHelper get() {
    // Asks the provider on each call, so whether helpers share one service depends on the
    // provider's scope.
    return new RetrofitHelper(strategyApiServiceProvider.get());
  }

  public static Factory<RetrofitHelper> create(Provider<StrategyApis> strategyApiServiceProvider) {
    return new RetrofitHelper_Factory(strategyApiServiceProvider);
  }
}
