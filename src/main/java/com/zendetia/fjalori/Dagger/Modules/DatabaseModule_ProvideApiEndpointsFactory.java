/*
 * Wraps DatabaseModule.provideApiEndpoints as a Dagger Factory. get() calls the module and rejects
 * a null result, while the static proxy calls the same method with no null check.
 */
package com.zendetia.fjalori.Dagger.Modules;

import com.zendetia.fjalori.Services.Retrofit.APIEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideApiEndpointsFactory implements Factory<APIEndpoints> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideApiEndpointsFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public APIEndpoints get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideApiEndpoints(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<APIEndpoints> create(DatabaseModule module) {
    return new DatabaseModule_ProvideApiEndpointsFactory(module);
  }

  public static APIEndpoints proxyProvideApiEndpoints(DatabaseModule instance) {
    return instance.provideApiEndpoints();
  }
}
