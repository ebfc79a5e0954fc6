/*
 * Builds AbnormalReportPresenter: get takes a DataManager from the provider, calls the injected
 * constructor, then runs the members injector on the new object. Each get returns a new presenter.
 * create is the static way to build the factory from the same two inputs.
 */
package com.calterio.shipping.ui.waybill.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbnormalReportPresenter_Factory implements Factory<AbnormalReportPresenter> {
  private final MembersInjector<AbnormalReportPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public AbnormalReportPresenter_Factory(
      MembersInjector<AbnormalReportPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AbnormalReportPresenter get() {
    AbnormalReportPresenter instance = new AbnormalReportPresenter(mDataManagerProvider.get());
    // Members are injected only after construction, so the constructor cannot rely on anything the
    // members injector sets.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AbnormalReportPresenter> create(
      MembersInjector<AbnormalReportPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new AbnormalReportPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
