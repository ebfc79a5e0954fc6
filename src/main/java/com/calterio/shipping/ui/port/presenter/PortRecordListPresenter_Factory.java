/*
 * Supplies PortRecordListPresenter objects to Dagger. The static create stores a MembersInjector
 * and a DataManager provider. Every get() builds the presenter from a fresh provider call and then
 * lets the injector fill in its members.
 */
package com.calterio.shipping.ui.port.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PortRecordListPresenter. Every get() returns a new instance rather than a
 * shared one.
 */
public final class PortRecordListPresenter_Factory implements Factory<PortRecordListPresenter> {
    private final MembersInjector<PortRecordListPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public PortRecordListPresenter_Factory(MembersInjector<PortRecordListPresenter> membersInjector,
                                           Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public PortRecordListPresenter get() {
        PortRecordListPresenter instance = new PortRecordListPresenter(mDataManagerProvider.get());
        // Injection order matters: the constructor takes the DataManager first, and only the built
        // object can receive member injection. Dropping this call would skip any @Inject members
        // the presenter declares.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PortRecordListPresenter> create(MembersInjector<PortRecordListPresenter> membersInjector,
                                                          Provider<DataManager> mDataManagerProvider) {
        return new PortRecordListPresenter_Factory(membersInjector, mDataManagerProvider);
    }

}
