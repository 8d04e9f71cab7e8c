/*
 * Custom Dagger scope: bindings marked with it are shared within one component instance.
 */
package com.dorbeza.nongbabi.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ScreenScope {
}
