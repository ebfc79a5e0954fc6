/*
 * Wraps FragmentModule.provideActivity() as a Provider with a null check on each call.
 */
package com.calterio.shipping.di.module;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Dagger factory for FragmentModule.provideActivity(); the component wraps it in a ScopedProvider.
 */
public final class FragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public FragmentModule_ProvideActivityFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity provided = module.provideActivity();
    // getActivity() is null while the fragment is detached, so asking too early or after detaching
    // ends here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(FragmentModule module) {
    return new FragmentModule_ProvideActivityFactory(module);
  }
}
