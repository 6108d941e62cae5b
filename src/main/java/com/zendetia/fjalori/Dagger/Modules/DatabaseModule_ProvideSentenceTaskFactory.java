/*
 * Wraps DatabaseModule.provideSentenceTask as a Dagger Factory for SentenceTask, holding only the
 * module it delegates to.
 */
package com.zendetia.fjalori.Dagger.Modules;

import com.zendetia.fjalori.Database.Tasks.SentenceTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideSentenceTaskFactory implements Factory<SentenceTask> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideSentenceTaskFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public SentenceTask get() {
    // Each call reaches the module, which returns a new SentenceTask; a null result would throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSentenceTask(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SentenceTask> create(DatabaseModule module) {
    return new DatabaseModule_ProvideSentenceTaskFactory(module);
  }

  /**
   * Static entry point that calls the module method directly with no null check.
   */
  public static SentenceTask proxyProvideSentenceTask(DatabaseModule instance) {
    return instance.provideSentenceTask();
  }
}
