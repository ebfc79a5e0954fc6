/*
 * This factory keeps no cached presenter, so each get returns a new instance built from whatever
 * the DataManager provider yields at that moment. The static create method only forwards its two
 * arguments to the constructor.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AgreementPresenter. Constructor injection of DataManager comes first, then
 * member injection.
 */
public final class AgreementPresenter_Factory implements Factory<AgreementPresenter> {
  private final MembersInjector<AgreementPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public AgreementPresenter_Factory(
      MembersInjector<AgreementPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AgreementPresenter get() {
    // The provider is called once per get, never cached across calls.
    AgreementPresenter instance = new AgreementPresenter(mDataManagerProvider.get());
    // Member injection acts on the already constructed object, so injected fields can rely on the
    // DataManager being set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AgreementPresenter> create(
      MembersInjector<AgreementPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new AgreementPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
