package com.calterio.shipping.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.calterio.shipping.di.component.AppComponent;
import com.calterio.shipping.di.component.DaggerAppComponent;
import com.calterio.shipping.di.module.AppModule;
import com.calterio.shipping.di.module.HttpModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Application: holds the AppComponent and the list of open activities, so exitApp can close them
 * all.
 */
public class App extends Application {

    private static App instance;

    private AppComponent appComponent;

    /**
     * Activities from creation until destruction, in the order they were created.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule())
                .httpModule(new HttpModule())
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Starts what may only run once the user has agreed to the privacy policy. Push registration is
     * done by MainActivity, so nothing else is needed here yet.
     */
    public void registerAppService() {
    }

    /**
     * Finishes every open activity.
     */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
