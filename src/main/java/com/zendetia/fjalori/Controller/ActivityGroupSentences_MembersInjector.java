/*
 * Supplies ActivityGroupSentences with a GroupTask and a CategoryTask. Each is read from its own
 * Provider and written straight into the activity's fields, which share this package.
 */
package com.zendetia.fjalori.Controller;

import com.zendetia.fjalori.Database.Tasks.CategoryTask;
import com.zendetia.fjalori.Database.Tasks.GroupTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityGroupSentences_MembersInjector implements MembersInjector<ActivityGroupSentences> {
  private final Provider<GroupTask> groupTaskProvider;

  private final Provider<CategoryTask> categoryTaskProvider;

  public ActivityGroupSentences_MembersInjector(Provider<GroupTask> groupTaskProvider,
      Provider<CategoryTask> categoryTaskProvider) {
    this.groupTaskProvider = groupTaskProvider;
    this.categoryTaskProvider = categoryTaskProvider;
  }

  public static MembersInjector<ActivityGroupSentences> create(
      Provider<GroupTask> groupTaskProvider, Provider<CategoryTask> categoryTaskProvider) {
    return new ActivityGroupSentences_MembersInjector(groupTaskProvider, categoryTaskProvider);
  }

  @Override
  public void injectMembers(ActivityGroupSentences instance) {
    // The group task is set first, then the category task. Neither assignment reads the other, and
    // each injection calls get() again, so whether the activity gets a new or a shared object
    // depends on the provider.
    injectGroupTask(instance, groupTaskProvider.get());
    injectCategoryTask(instance, categoryTaskProvider.get());
  }

  /**
   * The static setters let a caller assign just one of the two fields, using a value it already
   * holds.
   */
  public static void injectGroupTask(ActivityGroupSentences instance, GroupTask groupTask) {
    instance.groupTask = groupTask;
  }

  public static void injectCategoryTask(ActivityGroupSentences instance,
      CategoryTask categoryTask) {
    instance.categoryTask = categoryTask;
  }
}
