/*
 * Produces CrewDetailPresenter objects for Dagger. get() pulls a DataManager from
 * mDataManagerProvider, builds a new presenter with it, and then has membersInjector inject any
 * remaining members before returning it. No instance is cached, so every get() returns a different
 * presenter.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrewDetailPresenter_Factory implements Factory<CrewDetailPresenter> {
  private final MembersInjector<CrewDetailPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public CrewDetailPresenter_Factory(
      MembersInjector<CrewDetailPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CrewDetailPresenter get() {
    // Construction comes before injectMembers, so the injector always receives a fully built
    // object.
    CrewDetailPresenter instance = new CrewDetailPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CrewDetailPresenter> create(
      MembersInjector<CrewDetailPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new CrewDetailPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
