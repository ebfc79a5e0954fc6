/*
 * Builds AttachmentViewPresenter instances for Dagger. Each get call takes a DataManager from the
 * provider, constructs a new presenter with it, and then runs the members injector on that
 * instance before returning it. The static create method just forwards its two arguments to the
 * constructor.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentViewPresenter_Factory implements Factory<AttachmentViewPresenter> {
  private final MembersInjector<AttachmentViewPresenter> membersInjector;

  private final Provider<DataManager> mDataManagerProvider;

  public AttachmentViewPresenter_Factory(
      MembersInjector<AttachmentViewPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    this.membersInjector = membersInjector;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public AttachmentViewPresenter get() {
    AttachmentViewPresenter instance =
        new AttachmentViewPresenter(mDataManagerProvider.get());
    // Member injection comes second, so any injected fields see a presenter whose DataManager is
    // already set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AttachmentViewPresenter> create(
      MembersInjector<AttachmentViewPresenter> membersInjector,
      Provider<DataManager> mDataManagerProvider) {
    return new AttachmentViewPresenter_Factory(membersInjector, mDataManagerProvider);
  }
}
