/*
 * Supplies the Context from DatabaseModule.provideContext. create wraps a module in a new factory,
 * and get asks the module again on every call, so the factory itself caches nothing.
 */
package com.zendetia.fjalori.Dagger.Modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideContextFactory implements Factory<Context> {
  /**
   * This is the module that every get delegates to; it is set once and never replaced.
   */
  private final DatabaseModule module;

  public DatabaseModule_ProvideContextFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null from provideContext fails here with a NullPointerException instead of reaching the
    // class that injects it.
    return Preconditions.checkNotNull(
        module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(DatabaseModule module) {
    return new DatabaseModule_ProvideContextFactory(module);
  }

  /**
   * Calls the module directly, with no null check.
   */
  public static Context proxyProvideContext(DatabaseModule instance) {
    return instance.provideContext();
  }
}
