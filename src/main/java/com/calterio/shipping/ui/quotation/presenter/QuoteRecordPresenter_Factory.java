/*
 * Supplies QuoteRecordPresenter instances for injection. get constructs each one with a
 * DataManager taken from the provider, then hands it to the members injector before returning it,
 * so field injection always runs after the constructor. create is a static shortcut that wraps the
 * constructor.
 */
package com.calterio.shipping.ui.quotation.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuoteRecordPresenter_Factory implements Factory<QuoteRecordPresenter> {
    private final MembersInjector<QuoteRecordPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public QuoteRecordPresenter_Factory(MembersInjector<QuoteRecordPresenter> membersInjector,
                                        Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public QuoteRecordPresenter get() {
        // Each call builds a new presenter and looks up the provider again; no instance is kept.
        QuoteRecordPresenter instance =
                new QuoteRecordPresenter(mDataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<QuoteRecordPresenter> create(
            MembersInjector<QuoteRecordPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new QuoteRecordPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
