/*
 * Supplies WebviewPresenter objects to Dagger. create keeps a MembersInjector and a DataManager
 * provider. get() constructs the presenter with a DataManager drawn from the provider and then
 * applies member injection to it.
 */
package com.calterio.shipping.ui.web.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for WebviewPresenter. Every get() returns a new instance rather than a shared one.
 */
public final class WebviewPresenter_Factory implements Factory<WebviewPresenter> {
    private final MembersInjector<WebviewPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public WebviewPresenter_Factory(MembersInjector<WebviewPresenter> membersInjector,
                                    Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public WebviewPresenter get() {
        WebviewPresenter instance = new WebviewPresenter(mDataManagerProvider.get());
        // Runs after the constructor because injection needs an existing object. Any @Inject
        // members of WebviewPresenter are set only here.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<WebviewPresenter> create(MembersInjector<WebviewPresenter> membersInjector,
                                                   Provider<DataManager> mDataManagerProvider) {
        return new WebviewPresenter_Factory(membersInjector, mDataManagerProvider);
    }

}
