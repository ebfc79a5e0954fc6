/*
 * Builds WaybillPresenter instances for dependency injection. get constructs a new presenter from
 * the provider's DataManager, then runs the members injector on it before returning it.
 */
package com.calterio.shipping.ui.waybill.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaybillPresenter_Factory implements Factory<WaybillPresenter> {
  private final MembersInjector<WaybillPresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public WaybillPresenter_Factory(
      MembersInjector<WaybillPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WaybillPresenter get() {
    // The presenter must exist before its members can be injected.
    WaybillPresenter presenter = new WaybillPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static shortcut that wraps the constructor.
   */
  public static Factory<WaybillPresenter> create(
      MembersInjector<WaybillPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WaybillPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
