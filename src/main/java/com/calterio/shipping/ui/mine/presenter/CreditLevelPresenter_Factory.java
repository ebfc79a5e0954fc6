/*
 * Gives Dagger a way to build CreditLevelPresenter. Each get() call asks the provider for a
 * DataManager, constructs a new presenter with it, and then runs the members injector on that
 * instance. The static create method just wraps the two dependencies in a new factory.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditLevelPresenter_Factory implements Factory<CreditLevelPresenter> {
  private final MembersInjector<CreditLevelPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public CreditLevelPresenter_Factory(
      MembersInjector<CreditLevelPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CreditLevelPresenter get() {
    // Member injection needs an existing object, so construction has to come first.
    CreditLevelPresenter instance = new CreditLevelPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CreditLevelPresenter> create(
      MembersInjector<CreditLevelPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new CreditLevelPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
