/*
 * Holds one activity and hands it to the ActivityComponent that the activity builds.
 */
package com.calterio.shipping.di.module;

import android.app.Activity;

import com.calterio.shipping.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the activity that builds the component.
 */
@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        // Returns whatever was passed to the constructor; a null there only fails when the factory
        // asks for it.
        return mActivity;
    }
}
