package com.cylafen.kinsun.core.holder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Injects the view with this id into the field (HelperUtil). id -1 skips the field; on registers
 * the target as the view's click listener.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InV {
    int id() default -1;

    boolean on() default false;
}
