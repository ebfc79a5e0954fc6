/*
 * Builds MinePresenter instances for injection. get() constructs one with a DataManager taken from
 * the provider, then lets the members injector fill field-injected members before returning it.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public MinePresenter get() {
    MinePresenter instance = new MinePresenter(mDataManagerProvider.get());
    // Runs only after construction, because injection needs an existing instance, and each get()
    // call yields a separate presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new MinePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
