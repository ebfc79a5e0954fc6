package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that creates a new VesselListPresenter, with its own page cursor, on each get().
 */
@SuppressWarnings("unchecked")
public final class VesselListPresenter_Factory implements Factory<VesselListPresenter> {
  private final MembersInjector<VesselListPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public VesselListPresenter_Factory(
      MembersInjector<VesselListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public VesselListPresenter get() {
    // Construct first, then apply members injection to the finished instance.
    VesselListPresenter instance = new VesselListPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point, the same as calling the constructor.
   */
  public static Factory<VesselListPresenter> create(
      MembersInjector<VesselListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new VesselListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
