/*
 * Creates AppointmentListPresenter objects for Dagger. Each get call retrieves a DataManager from
 * the provider, builds a new presenter with it, and passes it through the members injector before
 * returning it. Because every call yields a fresh presenter, paging state is not shared between
 * instances. The static create method wraps the constructor.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentListPresenter_Factory implements Factory<AppointmentListPresenter> {
  private final MembersInjector<AppointmentListPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public AppointmentListPresenter_Factory(
      MembersInjector<AppointmentListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AppointmentListPresenter get() {
    AppointmentListPresenter instance =
        new AppointmentListPresenter(mDataManagerProvider.get());
    // This runs after construction, so the DataManager is in place when injected fields are set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AppointmentListPresenter> create(
      MembersInjector<AppointmentListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new AppointmentListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
