/*
 * Builds DbHelper through DatabaseModule.providesDbHelper, pulling the category, group and
 * sentence tasks from three Providers handed in at construction. The factory stores no DbHelper.
 * Each get() fetches all three tasks and calls the module, which builds a new DbHelper, so whether
 * the tasks are shared depends on the Providers supplied.
 */
package com.zendetia.fjalori.Dagger.Modules;

import com.zendetia.fjalori.Database.Tasks.CategoryTask;
import com.zendetia.fjalori.Database.Tasks.GroupTask;
import com.zendetia.fjalori.Database.Tasks.SentenceTask;
import com.zendetia.fjalori.Model.DbHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesDbHelperFactory implements Factory<DbHelper> {
  private final DatabaseModule module;

  private final Provider<CategoryTask> categoryTaskProvider;

  private final Provider<GroupTask> groupTaskProvider;

  private final Provider<SentenceTask> sentenceTaskProvider;

  public DatabaseModule_ProvidesDbHelperFactory(
      DatabaseModule module,
      Provider<CategoryTask> categoryTaskProvider,
      Provider<GroupTask> groupTaskProvider,
      Provider<SentenceTask> sentenceTaskProvider) {
    this.module = module;
    this.categoryTaskProvider = categoryTaskProvider;
    this.groupTaskProvider = groupTaskProvider;
    this.sentenceTaskProvider = sentenceTaskProvider;
  }

  @Override
  public DbHelper get() {
    // Java evaluates arguments left to right, so the category task is fetched first, then the
    // group task, then the sentence task; a null DbHelper throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesDbHelper(categoryTaskProvider.get(), groupTaskProvider.get(), sentenceTaskProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DbHelper> create(DatabaseModule module,
      Provider<CategoryTask> categoryTaskProvider,
      Provider<GroupTask> groupTaskProvider,
      Provider<SentenceTask> sentenceTaskProvider) {
    return new DatabaseModule_ProvidesDbHelperFactory(module, categoryTaskProvider, groupTaskProvider, sentenceTaskProvider);
  }

  /**
   * Takes ready instances instead of Providers and skips the null check.
   */
  public static DbHelper proxyProvidesDbHelper(DatabaseModule instance,
      CategoryTask categoryTask, GroupTask groupTask, SentenceTask sentenceTask) {
    return instance.providesDbHelper(categoryTask, groupTask, sentenceTask);
  }
}
