/*
 * Sets the category task field of a FragmentFavoriteCategories from a provider. injectMembers
 * fetches one object per call and hands it to the static setter, which the component
 * implementation also calls directly. Neither the constructor nor create checks the provider, so a
 * null provider fails only when injectMembers calls get().
 */
package com.zendetia.fjalori.Controller.Favorites.Fragments;

import com.zendetia.fjalori.Database.Tasks.CategoryTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentFavoriteCategories_MembersInjector implements MembersInjector<FragmentFavoriteCategories> {
  private final Provider<CategoryTask> categoryTaskProvider;

  public FragmentFavoriteCategories_MembersInjector(Provider<CategoryTask> categoryTaskProvider) {
    this.categoryTaskProvider = categoryTaskProvider;
  }

  public static MembersInjector<FragmentFavoriteCategories> create(
      Provider<CategoryTask> categoryTaskProvider) {
    return new FragmentFavoriteCategories_MembersInjector(categoryTaskProvider);
  }

  @Override
  public void injectMembers(FragmentFavoriteCategories instance) {
    injectCategoryTask(instance, categoryTaskProvider.get());
  }

  public static void injectCategoryTask(FragmentFavoriteCategories instance,
      CategoryTask categoryTask) {
    instance.categoryTask = categoryTask;
  }
}
