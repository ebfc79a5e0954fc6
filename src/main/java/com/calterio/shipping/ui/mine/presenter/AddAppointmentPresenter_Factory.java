/*
 * Supplies AddAppointmentPresenter to Dagger. Every get call asks the provider for a DataManager,
 * passes it to a new presenter, and then applies member injection to that same object. The static
 * create method is a shorthand that wraps the constructor with the same two arguments.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAppointmentPresenter_Factory implements Factory<AddAppointmentPresenter> {
  private final MembersInjector<AddAppointmentPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public AddAppointmentPresenter_Factory(
      MembersInjector<AddAppointmentPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AddAppointmentPresenter get() {
    AddAppointmentPresenter instance = new AddAppointmentPresenter(mDataManagerProvider.get());
    // Member injection follows construction, so the DataManager is already set when any injected
    // fields are filled in.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddAppointmentPresenter> create(
      MembersInjector<AddAppointmentPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new AddAppointmentPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
