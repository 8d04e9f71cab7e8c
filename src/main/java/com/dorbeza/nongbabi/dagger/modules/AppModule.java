/*
 * Dagger module that exposes the application instance passed in at construction; @Singleton makes
 * one component return that same instance every time.
 */
package com.dorbeza.nongbabi.dagger.modules;

import com.dorbeza.nongbabi.app.NongBaBiApp;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private NongBaBiApp app;

    public AppModule(NongBaBiApp app){
        this.app = app;
    }

    @Singleton
    @Provides
    public NongBaBiApp provideApp(){
        return app;
    }
}
