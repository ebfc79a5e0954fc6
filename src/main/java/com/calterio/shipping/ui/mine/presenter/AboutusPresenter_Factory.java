/*
 * Builds AboutusPresenter instances for Dagger. Each get call pulls a DataManager from the
 * provider, constructs a new presenter with it, and then runs the members injector on that
 * instance before returning it. The static create method only forwards its two arguments to the
 * constructor.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutusPresenter_Factory implements Factory<AboutusPresenter> {
  private final MembersInjector<AboutusPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public AboutusPresenter_Factory(
      MembersInjector<AboutusPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AboutusPresenter get() {
    AboutusPresenter instance = new AboutusPresenter(mDataManagerProvider.get());
    // This runs after construction, so injected fields are set on a presenter whose DataManager is
    // already in place.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AboutusPresenter> create(
      MembersInjector<AboutusPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new AboutusPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
