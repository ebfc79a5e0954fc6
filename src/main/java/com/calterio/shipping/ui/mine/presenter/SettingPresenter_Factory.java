/*
 * Builds SettingPresenter instances for injection. get() constructs one using a DataManager from
 * the provider, then lets the members injector fill field-injected members before handing it out.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public SettingPresenter get() {
    SettingPresenter instance = new SettingPresenter(mDataManagerProvider.get());
    // Needs the constructed object, so it runs second, and each get() call produces a fresh
    // presenter rather than a shared one.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new SettingPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
