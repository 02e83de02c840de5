/*
 * Runtime-retained class annotation holding a screen's setup values; BaseFragment and
 * BaseLinearLayout read only layoutId, by reflection, and -1 is the default of each int value.
 */
package com.normero.mvp.lib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface InitParams {
    int layoutId() default -1;
    int titleId() default -1;
    boolean fullScreen() default false;
    boolean swipeBackEnabled() default false;
    int statusBarColor() default -1;
    int toolbarId() default -1;
    int backgroundId() default -1;
}
