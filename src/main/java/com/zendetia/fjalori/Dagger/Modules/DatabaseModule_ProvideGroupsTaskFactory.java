/*
 * Wraps DatabaseModule.provideGroupsTask as a Dagger Factory for GroupTask. The factory keeps no
 * instance, so every get() returns the new object the module builds.
 */
package com.zendetia.fjalori.Dagger.Modules;

import com.zendetia.fjalori.Database.Tasks.GroupTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideGroupsTaskFactory implements Factory<GroupTask> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideGroupsTaskFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public GroupTask get() {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideGroupsTask(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupTask> create(DatabaseModule module) {
    return new DatabaseModule_ProvideGroupsTaskFactory(module);
  }

  public static GroupTask proxyProvideGroupsTask(DatabaseModule instance) {
    return instance.provideGroupsTask();
  }
}
