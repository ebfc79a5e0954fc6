/*
 * Supplies QuotationPresenter instances for injection. get builds each one from a DataManager
 * taken from the provider, then runs the members injector on it before returning it, so field
 * injection always follows construction. create is a static shortcut to the constructor.
 */
package com.calterio.shipping.ui.quotation.presenter;

import com.calterio.shipping.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuotationPresenter_Factory implements Factory<QuotationPresenter> {
    private final MembersInjector<QuotationPresenter> membersInjector;
    private final Provider<DataManager> mDataManagerProvider;

    public QuotationPresenter_Factory(MembersInjector<QuotationPresenter> membersInjector,
                                      Provider<DataManager> mDataManagerProvider) {
        this.membersInjector = membersInjector;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public QuotationPresenter get() {
        // Each get call makes a new presenter and a fresh provider lookup; nothing is cached here.
        QuotationPresenter instance =
                new QuotationPresenter(mDataManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<QuotationPresenter> create(
            MembersInjector<QuotationPresenter> membersInjector,
            Provider<DataManager> mDataManagerProvider) {
        return new QuotationPresenter_Factory(membersInjector, mDataManagerProvider);
    }
}
