/*
 * Dagger factory: get() builds a fresh PreferenceHelperImpl on each call, which reloads the token
 * into AppConfig.token, while create() returns one shared instance.
 */
package com.dorbeza.nongbabi.data.prefs;

import dagger.internal.Factory;

public final class PreferenceHelperImpl_Factory implements Factory<PreferenceHelperImpl> {
  private static final PreferenceHelperImpl_Factory INSTANCE = new PreferenceHelperImpl_Factory();

  @Override
  public PreferenceHelperImpl get() {
    return new PreferenceHelperImpl();
  }

  public static PreferenceHelperImpl_Factory create() {
    return INSTANCE;
  }
}
