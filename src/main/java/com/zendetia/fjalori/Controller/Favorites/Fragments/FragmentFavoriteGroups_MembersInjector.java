/*
 * Sets the group task field of a FragmentFavoriteGroups. On each call injectMembers pulls a
 * GroupTask from the provider and routes it through the static setter. The component
 * implementation invokes that same setter directly with its memoized provider.
 */
package com.zendetia.fjalori.Controller.Favorites.Fragments;

import com.zendetia.fjalori.Database.Tasks.GroupTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentFavoriteGroups_MembersInjector implements MembersInjector<FragmentFavoriteGroups> {
  private final Provider<GroupTask> groupTaskProvider;

  public FragmentFavoriteGroups_MembersInjector(Provider<GroupTask> groupTaskProvider) {
    this.groupTaskProvider = groupTaskProvider;
  }

  public static MembersInjector<FragmentFavoriteGroups> create(Provider<GroupTask> groupTaskProvider) {
    return new FragmentFavoriteGroups_MembersInjector(groupTaskProvider);
  }

  @Override
  public void injectMembers(FragmentFavoriteGroups instance) {
    injectGroupTask(instance, groupTaskProvider.get());
  }

  public static void injectGroupTask(FragmentFavoriteGroups instance, GroupTask groupTask) {
    instance.groupTask = groupTask;
  }
}
