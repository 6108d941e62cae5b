/*
 * Wraps DatabaseModule.provideCategoryTask as a Dagger Factory. Each get() asks the module again,
 * which builds a new CategoryTask, so any reuse of one instance must come from the caller's
 * scoping.
 */
package com.zendetia.fjalori.Dagger.Modules;

import com.zendetia.fjalori.Database.Tasks.CategoryTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideCategoryTaskFactory implements Factory<CategoryTask> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideCategoryTaskFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public CategoryTask get() {
    return Preconditions.checkNotNull(
        module.provideCategoryTask(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryTask> create(DatabaseModule module) {
    return new DatabaseModule_ProvideCategoryTaskFactory(module);
  }

  /**
   * Calls the module directly, skipping the null check that get() performs.
   */
  public static CategoryTask proxyProvideCategoryTask(DatabaseModule instance) {
    return instance.provideCategoryTask();
  }
}
