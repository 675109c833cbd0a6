/*
 * Marks a field that BundleInjection fills, at runtime, from the Bundle entry named by key.
 */
package com.base.baselibrary.intent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface BindKey {
    String key() default "";
}
