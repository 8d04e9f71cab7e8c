/*
 * Factory that supplies the application object by calling AppModule.provideApp on every get call,
 * with no caching of its own.
 */
package com.dorbeza.nongbabi.dagger.modules;

import com.dorbeza.nongbabi.app.NongBaBiApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModuleProvideAppFactory implements Factory<NongBaBiApp> {
    private final AppModule module;

    public AppModuleProvideAppFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public NongBaBiApp get() {
        return provide();
    }

    public NongBaBiApp provide() {
        // Preconditions.checkNotNull throws a NullPointerException with this message, so a null
        // from the non-@Nullable provideApp never reaches an injection site.
        return Preconditions.checkNotNull(this.module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModuleProvideAppFactory create(AppModule module) {
        return new AppModuleProvideAppFactory(module);
    }
}
