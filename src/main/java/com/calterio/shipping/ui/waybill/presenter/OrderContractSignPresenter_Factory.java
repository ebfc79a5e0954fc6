/*
 * Builds OrderContractSignPresenter: get pulls a DataManager from the provider, calls the injected
 * constructor, then applies the members injector to the new object. A new presenter is returned on
 * every call. create is the static way to build the factory from the members injector and the
 * DataManager provider.
 */
package com.calterio.shipping.ui.waybill.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderContractSignPresenter_Factory implements Factory<OrderContractSignPresenter> {
  private final MembersInjector<OrderContractSignPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public OrderContractSignPresenter_Factory(
      MembersInjector<OrderContractSignPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public OrderContractSignPresenter get() {
    OrderContractSignPresenter instance =
        new OrderContractSignPresenter(mDataManagerProvider.get());
    // Member injection runs after the constructor, so the constructor sees only the DataManager.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderContractSignPresenter> create(
      MembersInjector<OrderContractSignPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new OrderContractSignPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
