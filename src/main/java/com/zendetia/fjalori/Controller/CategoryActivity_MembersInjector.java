/*
 * Writes a CategoryTask obtained from a Provider into CategoryActivity's categoryTask field.
 */
package com.zendetia.fjalori.Controller;

import com.zendetia.fjalori.Database.Tasks.CategoryTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
  private final Provider<CategoryTask> categoryTaskProvider;

  public CategoryActivity_MembersInjector(Provider<CategoryTask> categoryTaskProvider) {
    this.categoryTaskProvider = categoryTaskProvider;
  }

  public static MembersInjector<CategoryActivity> create(
      Provider<CategoryTask> categoryTaskProvider) {
    return new CategoryActivity_MembersInjector(categoryTaskProvider);
  }

  @Override
  public void injectMembers(CategoryActivity instance) {
    // Makes one provider lookup per injection; injecting the same activity again overwrites the
    // field.
    injectCategoryTask(instance, categoryTaskProvider.get());
  }

  /**
   * The static form assigns a task that is already in hand, without building an injector.
   */
  public static void injectCategoryTask(CategoryActivity instance, CategoryTask categoryTask) {
    instance.categoryTask = categoryTask;
  }
}
