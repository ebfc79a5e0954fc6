package com.calterio.shipping.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.calterio.shipping.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the activity that hosts the fragment building the component.
 */
@Module
public class FragmentModule {
    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        this.mFragment = fragment;
    }

    /**
     * Read when first asked for, so the fragment must be attached by then.
     */
    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return mFragment.getActivity();
    }
}
