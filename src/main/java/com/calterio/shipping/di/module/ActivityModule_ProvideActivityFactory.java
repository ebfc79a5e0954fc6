/*
 * Wraps ActivityModule.provideActivity() as a Provider, adding a null check on each call.
 */
package com.calterio.shipping.di.module;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Dagger factory for ActivityModule.provideActivity(); the component wraps it in a ScopedProvider.
 */
public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity provided = module.provideActivity();
    // A null activity given to the ActivityModule constructor surfaces here as a
    // NullPointerException on first request, not at construction.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }
}
