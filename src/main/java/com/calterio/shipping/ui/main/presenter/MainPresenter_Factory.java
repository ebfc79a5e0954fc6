/*
 * Supplies MainPresenter instances for Dagger. It takes a DataManager from its provider for the
 * constructor and then runs member injection on the new object. create wraps the constructor as a
 * static factory method.
 */
package com.calterio.shipping.ui.main.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final MembersInjector<MainPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public MainPresenter_Factory(MembersInjector<MainPresenter> membersInjector,
                                 Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public MainPresenter get() {
        MainPresenter instance = new MainPresenter(mDataManagerProvider.get());
        // Member injection runs after construction, so injected fields are not yet set while the
        // constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector,
                                                Provider<DataManager> mDataManagerProvider) {
        return new MainPresenter_Factory(membersInjector, mDataManagerProvider);
    }

}
