/*
 * Exposes the application object given at construction to a Dagger graph as a singleton-scoped
 * binding.
 */
package com.dorbeza.nongbabi.dagger.module;

import com.dorbeza.nongbabi.app.NongBaBiApp;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ApplicationModule {

    private NongBaBiApp app;


    public ApplicationModule(NongBaBiApp app) {
        // A null app is stored as given and is rejected only when the binding is requested.
        this.app = app;
    }


    @Provides
    @Singleton
    public NongBaBiApp provideMyApplaction() {
        return app;
    }

}
