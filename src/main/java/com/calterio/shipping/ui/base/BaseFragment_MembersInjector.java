/*
 * Wires a presenter into a BaseFragment through Dagger, in the same way as the activity injector.
 * The factory and the constructor store the collaborators. injectMembers lets the parent chain
 * finish before it writes the presenter field, so that field ends up holding this provider's
 * value.
 */
package com.calterio.shipping.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector: fills BaseFragment.mPresenter from the provider, after the supertype
 * injector has run.
 */
public final class BaseFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseFragment<T>> {
  /**
   * Handles members declared above BaseFragment; it runs first in every injection.
   */
  private final MembersInjector<BaseFragment<T>> supertypeInjector;

  /**
   * Asked for one presenter per injected fragment; its scope decides whether instances are shared.
   */
  private final Provider<T> mPresenterProvider;

  public BaseFragment_MembersInjector(MembersInjector<BaseFragment<T>> supertypeInjector,
      Provider<T> mPresenterProvider) {
    // Enforced only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    // A null fragment fails fast, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends BasePresenter> MembersInjector<BaseFragment<T>> create(
      MembersInjector<BaseFragment<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseFragment_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
