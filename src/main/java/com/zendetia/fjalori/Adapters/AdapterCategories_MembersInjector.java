/*
 * Sets the categoryTask field of an AdapterCategories. create wraps a Provider, and injectMembers
 * asks it for a CategoryTask on each call and stores it through injectCategoryTask, which callers
 * may also use to set a given instance.
 */
package com.zendetia.fjalori.Adapters;

import com.zendetia.fjalori.Database.Tasks.CategoryTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdapterCategories_MembersInjector implements MembersInjector<AdapterCategories> {
  private final Provider<CategoryTask> categoryTaskProvider;

  public AdapterCategories_MembersInjector(Provider<CategoryTask> categoryTaskProvider) {
    this.categoryTaskProvider = categoryTaskProvider;
  }

  public static MembersInjector<AdapterCategories> create(
      Provider<CategoryTask> categoryTaskProvider) {
    return new AdapterCategories_MembersInjector(categoryTaskProvider);
  }

  @Override
  public void injectMembers(AdapterCategories instance) {
    injectCategoryTask(instance, categoryTaskProvider.get());
  }

  public static void injectCategoryTask(AdapterCategories instance,
      CategoryTask categoryTask) {
    instance.categoryTask = categoryTask;
  }
}
