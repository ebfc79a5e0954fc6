/*
 * Builds NoticePresenter instances for injection. get() calls the constructor with a DataManager
 * from the provider, then runs the members injector on the new object before returning it.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class NoticePresenter_Factory implements Factory<NoticePresenter> {
  private final MembersInjector<NoticePresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public NoticePresenter_Factory(
      MembersInjector<NoticePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public NoticePresenter get() {
    NoticePresenter instance = new NoticePresenter(mDataManagerProvider.get());
    // Comes after construction because members can only be injected into an existing instance, and
    // every call makes a new presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<NoticePresenter> create(
      MembersInjector<NoticePresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new NoticePresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
