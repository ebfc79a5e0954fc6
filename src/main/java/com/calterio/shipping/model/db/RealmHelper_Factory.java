/*
 * Dagger factory held as a single enum instance, whose every get call builds a new RealmHelper
 * rather than reusing one.
 */
package com.calterio.shipping.model.db;

import dagger.internal.Factory;

public enum RealmHelper_Factory implements Factory<RealmHelper> {
	INSTANCE;

	@Override public RealmHelper get() {    
	  return new RealmHelper();
	}

  public static Factory<RealmHelper> create() {
    return INSTANCE;
  }
}
