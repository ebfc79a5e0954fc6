/*
 * Builds LoginPresenter objects for the dependency graph. get() constructs one with the
 * DataManager taken from its provider, then runs the members injector on it before handing it
 * back. create wraps the same two providers in a new factory.
 */
package com.calterio.shipping.ui.login.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LoginPresenter. Every get() returns a new instance rather than a shared one.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public LoginPresenter_Factory(MembersInjector<LoginPresenter> membersInjector,
                                  Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public LoginPresenter get() {
        LoginPresenter instance = new LoginPresenter(mDataManagerProvider.get());
        // Members are injected only after the constructor returns, so injected fields are still
        // unset inside the LoginPresenter constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector,
                                                 Provider<DataManager> mDataManagerProvider) {
        return new LoginPresenter_Factory(membersInjector, mDataManagerProvider);
    }

}
