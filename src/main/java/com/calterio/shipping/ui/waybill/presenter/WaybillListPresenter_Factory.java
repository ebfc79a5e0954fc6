/*
 * Builds WaybillListPresenter instances for dependency injection. Each get call constructs a new
 * presenter with the DataManager the provider supplies, then runs the members injector on it
 * before returning it.
 */
package com.calterio.shipping.ui.waybill.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaybillListPresenter_Factory implements Factory<WaybillListPresenter> {
  private final MembersInjector<WaybillListPresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public WaybillListPresenter_Factory(
      MembersInjector<WaybillListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WaybillListPresenter get() {
    // Construction must come before member injection, which needs the instance.
    WaybillListPresenter presenter = new WaybillListPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static shortcut equivalent to calling the constructor.
   */
  public static Factory<WaybillListPresenter> create(
      MembersInjector<WaybillListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WaybillListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
