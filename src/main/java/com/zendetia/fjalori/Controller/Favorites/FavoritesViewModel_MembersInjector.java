/*
 * Sets the group and sentence task fields of a FavoritesViewModel. injectMembers takes one object
 * from each provider and passes it to the static setters. Those setters write the package-private
 * fields directly, so this class has to stay in the view model's package. The component
 * implementation calls the static setters itself with its memoized providers instead of going
 * through an instance.
 */
package com.zendetia.fjalori.Controller.Favorites;

import com.zendetia.fjalori.Database.Tasks.GroupTask;
import com.zendetia.fjalori.Database.Tasks.SentenceTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesViewModel_MembersInjector implements MembersInjector<FavoritesViewModel> {
  private final Provider<GroupTask> groupTaskProvider;

  private final Provider<SentenceTask> sentenceTaskProvider;

  public FavoritesViewModel_MembersInjector(Provider<GroupTask> groupTaskProvider,
      Provider<SentenceTask> sentenceTaskProvider) {
    this.groupTaskProvider = groupTaskProvider;
    this.sentenceTaskProvider = sentenceTaskProvider;
  }

  public static MembersInjector<FavoritesViewModel> create(Provider<GroupTask> groupTaskProvider,
      Provider<SentenceTask> sentenceTaskProvider) {
    return new FavoritesViewModel_MembersInjector(groupTaskProvider, sentenceTaskProvider);
  }

  @Override
  public void injectMembers(FavoritesViewModel instance) {
    // Each call fetches once from both providers. The two fields are independent, so setting
    // groups first has no effect on the result.
    injectGroupTask(instance, groupTaskProvider.get());
    injectSentenceTask(instance, sentenceTaskProvider.get());
  }

  public static void injectGroupTask(FavoritesViewModel instance, GroupTask groupTask) {
    instance.groupTask = groupTask;
  }

  public static void injectSentenceTask(FavoritesViewModel instance, SentenceTask sentenceTask) {
    instance.sentenceTask = sentenceTask;
  }
}
