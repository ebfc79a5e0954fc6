/*
 * Supplies DemandListPresenter to Dagger. Each get() call builds a new presenter with a
 * DataManager from mDataManagerProvider and then hands it to membersInjector to fill injectable
 * members. The static create() returns a new factory holding the same two dependencies.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemandListPresenter_Factory implements Factory<DemandListPresenter> {
  private final MembersInjector<DemandListPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public DemandListPresenter_Factory(
      MembersInjector<DemandListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public DemandListPresenter get() {
    // Member injection can only run on a constructed object, so the constructor call comes first.
    DemandListPresenter instance = new DemandListPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DemandListPresenter> create(
      MembersInjector<DemandListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new DemandListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
