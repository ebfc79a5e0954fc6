/*
 * Supplies PortPresenter objects to Dagger. create wraps a MembersInjector and a DataManager
 * provider. Each get() takes a DataManager from that provider, passes it to the constructor, then
 * runs member injection on the new presenter before returning it.
 */
package com.calterio.shipping.ui.port.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PortPresenter. Every get() returns a new instance rather than a shared one.
 */
public final class PortPresenter_Factory implements Factory<PortPresenter> {
    private final MembersInjector<PortPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public PortPresenter_Factory(MembersInjector<PortPresenter> membersInjector,
                                 Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public PortPresenter get() {
        PortPresenter instance = new PortPresenter(mDataManagerProvider.get());
        // Member injection needs a finished object, so it comes after construction. Without it,
        // any @Inject fields or methods of PortPresenter would stay unset.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PortPresenter> create(MembersInjector<PortPresenter> membersInjector,
                                                Provider<DataManager> mDataManagerProvider) {
        return new PortPresenter_Factory(membersInjector, mDataManagerProvider);
    }

}
