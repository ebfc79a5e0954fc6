/*
 * Builds WaybillReportPresenter instances for dependency injection. get constructs a new presenter
 * from the DataManager the provider supplies, then runs the members injector on it before
 * returning it. Each call yields a separate instance.
 */
package com.calterio.shipping.ui.waybill.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaybillReportPresenter_Factory implements Factory<WaybillReportPresenter> {
  private final MembersInjector<WaybillReportPresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public WaybillReportPresenter_Factory(
      MembersInjector<WaybillReportPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WaybillReportPresenter get() {
    // Constructor injection comes first, because member injection needs the instance.
    WaybillReportPresenter presenter = new WaybillReportPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static shortcut equivalent to the constructor.
   */
  public static Factory<WaybillReportPresenter> create(
      MembersInjector<WaybillReportPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WaybillReportPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
