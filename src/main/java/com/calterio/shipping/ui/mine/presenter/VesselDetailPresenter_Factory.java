/*
 * Builds VesselDetailPresenter instances for injection. get() takes a DataManager from the
 * provider for the constructor, then runs the members injector on the result before returning it.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class VesselDetailPresenter_Factory implements Factory<VesselDetailPresenter> {
  private final MembersInjector<VesselDetailPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public VesselDetailPresenter_Factory(
      MembersInjector<VesselDetailPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public VesselDetailPresenter get() {
    VesselDetailPresenter instance = new VesselDetailPresenter(mDataManagerProvider.get());
    // Must follow construction, since injection works on an existing object, and each get()
    // returns a newly created presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VesselDetailPresenter> create(
      MembersInjector<VesselDetailPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new VesselDetailPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
