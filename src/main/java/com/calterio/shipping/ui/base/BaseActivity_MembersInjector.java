/*
 * Wires a presenter into a BaseActivity through Dagger. create and the constructor only store the
 * two collaborators. Each injectMembers call then runs the parent chain before it assigns the
 * presenter, so nothing the parent chain sets can replace it.
 */
package com.calterio.shipping.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector: fills BaseActivity.mPresenter from the provider, after the supertype
 * injector has run.
 */
public final class BaseActivity_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseActivity<T>> {
  /**
   * Fills the members declared above BaseActivity; it is always called before mPresenter is
   * assigned.
   */
  private final MembersInjector<BaseActivity<T>> supertypeInjector;

  /**
   * Queried once per injectMembers call; the provider's scope decides whether calls share one
   * presenter.
   */
  private final Provider<T> mPresenterProvider;

  public BaseActivity_MembersInjector(MembersInjector<BaseActivity<T>> supertypeInjector,
      Provider<T> mPresenterProvider) {
    // These asserts are checked only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // A null target is rejected before either collaborator is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends BasePresenter> MembersInjector<BaseActivity<T>> create(
      MembersInjector<BaseActivity<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseActivity_MembersInjector<T>(supertypeInjector, mPresenterProvider);
  }
}
