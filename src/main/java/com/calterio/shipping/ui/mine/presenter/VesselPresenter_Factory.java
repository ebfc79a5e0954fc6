/*
 * Builds VesselPresenter instances for injection. get() constructs one with a DataManager from the
 * provider, then lets the members injector fill field-injected members before returning it.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class VesselPresenter_Factory implements Factory<VesselPresenter> {
  private final MembersInjector<VesselPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public VesselPresenter_Factory(
      MembersInjector<VesselPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public VesselPresenter get() {
    VesselPresenter instance = new VesselPresenter(mDataManagerProvider.get());
    // Can only run once the instance exists, and every get() call creates and injects a new
    // presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VesselPresenter> create(
      MembersInjector<VesselPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new VesselPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
