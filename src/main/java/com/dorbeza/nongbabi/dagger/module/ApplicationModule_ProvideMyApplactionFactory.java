/*
 * Lets Dagger obtain the application from an ApplicationModule through the Factory interface. get
 * delegates to provideMyApplaction, which calls the module and turns a null result into a
 * NullPointerException. create only wraps the constructor.
 */
package com.dorbeza.nongbabi.dagger.module;

import com.dorbeza.nongbabi.app.NongBaBiApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMyApplactionFactory implements Factory<NongBaBiApp> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMyApplactionFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public NongBaBiApp get() {
    return provideMyApplaction();
  }

  public NongBaBiApp provideMyApplaction() {
    return Preconditions.checkNotNull(module.provideMyApplaction(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideMyApplactionFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMyApplactionFactory(module);
  }
}
