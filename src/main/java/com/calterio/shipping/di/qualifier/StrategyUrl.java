/*
 * Marks injection points and bindings with a runtime-visible javax.inject qualifier that has no
 * members.
 */
package com.calterio.shipping.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface StrategyUrl {
}
