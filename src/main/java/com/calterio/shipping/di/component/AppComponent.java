package com.calterio.shipping.di.component;

import com.calterio.shipping.di.module.AppModule;
import com.calterio.shipping.di.module.HttpModule;
import com.calterio.shipping.model.DataManager;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Application-wide graph. The activity and fragment components depend on it for the one shared
 * DataManager.
 */
@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    DataManager getDataManager();
}
