/*
 * Injects a SentenceTask from a Provider into SearchActivity's sentenceTask field. The search
 * adapter receives the same type through its own injector.
 */
package com.zendetia.fjalori.Controller;

import com.zendetia.fjalori.Database.Tasks.SentenceTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SentenceTask> sentenceTaskProvider;

  public SearchActivity_MembersInjector(Provider<SentenceTask> sentenceTaskProvider) {
    this.sentenceTaskProvider = sentenceTaskProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SentenceTask> sentenceTaskProvider) {
    return new SearchActivity_MembersInjector(sentenceTaskProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // The provider is asked again on each call, and the result replaces any earlier value of
    // sentenceTask.
    injectSentenceTask(instance, sentenceTaskProvider.get());
  }

  /**
   * The static form assigns a task that is already in hand, without building an injector.
   */
  public static void injectSentenceTask(SearchActivity instance, SentenceTask sentenceTask) {
    instance.sentenceTask = sentenceTask;
  }
}
