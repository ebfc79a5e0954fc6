/*
 * Dagger factory held as a single enum constant. Each call to get() builds a new
 * ImplPreferencesHelper through its no-argument constructor.
 */
package com.calterio.shipping.prefs;

import dagger.internal.Factory;

public enum ImplPreferencesHelper_Factory implements Factory<ImplPreferencesHelper> {
    INSTANCE;

    @Override
    public ImplPreferencesHelper get() {
        return new ImplPreferencesHelper();
    }

    public static Factory<ImplPreferencesHelper> create() {
        return INSTANCE;
    }
}
