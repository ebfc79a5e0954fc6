/*
 * Produces AddDemandPresenter objects for Dagger. A get call obtains a DataManager from its
 * provider, constructs the presenter with it, and then hands the instance to the members injector.
 * The static create method simply calls the constructor with the same two arguments.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddDemandPresenter_Factory implements Factory<AddDemandPresenter> {
  private final MembersInjector<AddDemandPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public AddDemandPresenter_Factory(
      MembersInjector<AddDemandPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AddDemandPresenter get() {
    AddDemandPresenter instance = new AddDemandPresenter(mDataManagerProvider.get());
    // Injection runs on the fully constructed presenter, after DataManager is assigned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddDemandPresenter> create(
      MembersInjector<AddDemandPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new AddDemandPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
