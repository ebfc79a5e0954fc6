/*
 * Supplies BankListPresenter instances to Dagger. get() takes a DataManager from the stored
 * provider, passes it to the constructor, and then lets the members injector fill any injectable
 * fields or methods on the new object. Each call to get() builds a new presenter.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankListPresenter_Factory implements Factory<BankListPresenter> {
  private final MembersInjector<BankListPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public BankListPresenter_Factory(
      MembersInjector<BankListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public BankListPresenter get() {
    // The constructor runs before injectMembers, so member injection always works on a fully built
    // object.
    BankListPresenter instance = new BankListPresenter(mDataManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BankListPresenter> create(
      MembersInjector<BankListPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new BankListPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
