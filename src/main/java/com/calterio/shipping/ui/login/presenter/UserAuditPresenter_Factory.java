/*
 * Builds UserAuditPresenter instances for Dagger. get pulls a DataManager from its provider,
 * passes it to the constructor, then runs member injection on the new presenter before returning
 * it, so constructor injection and field injection happen in that order. create is a static
 * shortcut for the constructor.
 */
package com.calterio.shipping.ui.login.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAuditPresenter_Factory implements Factory<UserAuditPresenter> {
    private final MembersInjector<UserAuditPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;


    public UserAuditPresenter_Factory(MembersInjector<UserAuditPresenter> membersInjector,
                                      Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public UserAuditPresenter get() {
        // A new presenter is built on every get call; nothing is cached here.
        UserAuditPresenter instance = new UserAuditPresenter(mDataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<UserAuditPresenter> create(MembersInjector<UserAuditPresenter> membersInjector,
                                                     Provider<DataManager> mDataManagerProvider) {
        return new UserAuditPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
