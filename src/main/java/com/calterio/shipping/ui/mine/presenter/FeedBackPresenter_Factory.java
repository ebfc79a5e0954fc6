/*
 * Builds FeedBackPresenter instances for injection: get() takes a DataManager from the provider
 * and passes it to the constructor. The members injector then fills any field-injected members
 * before the instance is returned.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  private final MembersInjector<FeedBackPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public FeedBackPresenter_Factory(
      MembersInjector<FeedBackPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public FeedBackPresenter get() {
    // Each call to get() constructs a separate presenter, because nothing here caches an instance.
    FeedBackPresenter instance = new FeedBackPresenter(mDataManagerProvider.get());
    // Has to follow construction, since members can only be injected into an instance that already
    // exists.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FeedBackPresenter> create(
      MembersInjector<FeedBackPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new FeedBackPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
