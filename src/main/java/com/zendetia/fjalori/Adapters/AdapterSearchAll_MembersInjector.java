/*
 * Copies a SentenceTask from a Provider into AdapterSearchAll's package-private sentenceTask
 * field, which works only because this class shares that package.
 */
package com.zendetia.fjalori.Adapters;

import com.zendetia.fjalori.Database.Tasks.SentenceTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdapterSearchAll_MembersInjector implements MembersInjector<AdapterSearchAll> {
  private final Provider<SentenceTask> sentenceTaskProvider;

  public AdapterSearchAll_MembersInjector(Provider<SentenceTask> sentenceTaskProvider) {
    this.sentenceTaskProvider = sentenceTaskProvider;
  }

  public static MembersInjector<AdapterSearchAll> create(
      Provider<SentenceTask> sentenceTaskProvider) {
    return new AdapterSearchAll_MembersInjector(sentenceTaskProvider);
  }

  @Override
  public void injectMembers(AdapterSearchAll instance) {
    // Calls get() on each injection, so whether adapters share one SentenceTask depends on the
    // provider.
    injectSentenceTask(instance, sentenceTaskProvider.get());
  }

  /**
   * The static form assigns a task that is already in hand, without an injector instance.
   */
  public static void injectSentenceTask(AdapterSearchAll instance, SentenceTask sentenceTask) {
    instance.sentenceTask = sentenceTask;
  }
}
