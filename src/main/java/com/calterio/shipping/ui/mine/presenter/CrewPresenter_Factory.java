/*
 * Lets Dagger build CrewPresenter. get() constructs a presenter around the DataManager from the
 * provider and then runs the members injector on it, returning a new instance on each call.
 * create() only stores the two dependencies in a new factory.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrewPresenter_Factory implements Factory<CrewPresenter> {
  private final MembersInjector<CrewPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public CrewPresenter_Factory(
      MembersInjector<CrewPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CrewPresenter get() {
    // Construction has to precede injectMembers, because the injector works on an existing
    // instance.
    CrewPresenter instance = new CrewPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CrewPresenter> create(
      MembersInjector<CrewPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new CrewPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
