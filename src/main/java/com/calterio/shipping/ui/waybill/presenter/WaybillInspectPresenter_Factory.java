/*
 * Builds WaybillInspectPresenter instances for dependency injection. get creates a new presenter
 * from the DataManager the provider supplies, then runs the members injector on it before
 * returning it. Each call therefore yields a separate, fully injected instance.
 */
package com.calterio.shipping.ui.waybill.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaybillInspectPresenter_Factory implements Factory<WaybillInspectPresenter> {
  private final MembersInjector<WaybillInspectPresenter> membersInjector;
  private final Provider<DataManager> mDataManagerProvider;

  public WaybillInspectPresenter_Factory(
      MembersInjector<WaybillInspectPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WaybillInspectPresenter get() {
    // The constructor has to run first, because member injection needs an existing object.
    WaybillInspectPresenter presenter = new WaybillInspectPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static shortcut that wraps the constructor and takes the same two arguments.
   */
  public static Factory<WaybillInspectPresenter> create(
      MembersInjector<WaybillInspectPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new WaybillInspectPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
