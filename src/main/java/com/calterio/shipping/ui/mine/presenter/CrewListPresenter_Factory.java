/*
 * Creates CrewListPresenter instances for Dagger. get() constructs the presenter with a
 * DataManager taken from the provider, then applies membersInjector to it. Each call yields a new
 * object, and create() only wraps the two given dependencies.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrewListPresenter_Factory implements Factory<CrewListPresenter> {
  private final MembersInjector<CrewListPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public CrewListPresenter_Factory(
      MembersInjector<CrewListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public CrewListPresenter get() {
    // The instance must exist before injectMembers can set its members, which fixes the order of
    // these two steps.
    CrewListPresenter instance = new CrewListPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CrewListPresenter> create(
      MembersInjector<CrewListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new CrewListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
