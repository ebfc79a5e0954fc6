/*
 * Supplies BankCardPresenter to Dagger. A get call asks the provider for a DataManager, constructs
 * a fresh presenter with it, and then applies member injection to that object. The static create
 * method wraps the constructor with the same two arguments.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardPresenter_Factory implements Factory<BankCardPresenter> {
  private final MembersInjector<BankCardPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public BankCardPresenter_Factory(
      MembersInjector<BankCardPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public BankCardPresenter get() {
    BankCardPresenter instance = new BankCardPresenter(mDataManagerProvider.get());
    // Injection runs after the constructor has stored the DataManager.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BankCardPresenter> create(
      MembersInjector<BankCardPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new BankCardPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
