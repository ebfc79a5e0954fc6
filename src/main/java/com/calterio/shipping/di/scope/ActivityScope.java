/*
 * Runtime-retained javax.inject scope annotation with no members; FragmentScope is declared the
 * same way.
 */
package com.calterio.shipping.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
