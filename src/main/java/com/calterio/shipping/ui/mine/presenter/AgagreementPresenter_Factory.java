package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AgagreementPresenter. Constructor injection of DataManager comes first, then
 * member injection.
 */
public final class AgagreementPresenter_Factory implements Factory<AgagreementPresenter> {
  private final MembersInjector<AgagreementPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public AgagreementPresenter_Factory(
      MembersInjector<AgagreementPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AgagreementPresenter get() {
    // Each get() yields a new instance, whose injected members are set only after the constructor
    // has finished.
    AgagreementPresenter instance = new AgagreementPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AgagreementPresenter> create(
      MembersInjector<AgagreementPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new AgagreementPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
