/*
 * Runtime class annotation, inherited by subclasses, that DataEvent reads at registration to add
 * the listed actions (skipping -1) and a non-empty tag.
 */
package com.talvira.sellershop.event.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BindEvent {

    /**需要侦听的动作*/
    int[] action() default -1;

    /**多个注册时,可用来标识*/
    String tag() default "";

}
