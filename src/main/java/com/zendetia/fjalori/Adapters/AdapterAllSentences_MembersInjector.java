/*
 * Fills the adapter's sentenceTask field from a Provider: injectMembers asks the provider for an
 * instance on each call and assigns it directly.
 */
package com.zendetia.fjalori.Adapters;

import com.zendetia.fjalori.Database.Tasks.SentenceTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdapterAllSentences_MembersInjector implements MembersInjector<AdapterAllSentences> {
  private final Provider<SentenceTask> sentenceTaskProvider;

  public AdapterAllSentences_MembersInjector(Provider<SentenceTask> sentenceTaskProvider) {
    this.sentenceTaskProvider = sentenceTaskProvider;
  }

  public static MembersInjector<AdapterAllSentences> create(
      Provider<SentenceTask> sentenceTaskProvider) {
    return new AdapterAllSentences_MembersInjector(sentenceTaskProvider);
  }

  @Override
  public void injectMembers(AdapterAllSentences instance) {
    // Each injection calls get() again, so whether adapters share one task depends on the
    // provider.
    injectSentenceTask(instance, sentenceTaskProvider.get());
  }

  /**
   * Writes straight to the package-private field, which this class can reach because it shares the
   * adapter's package.
   */
  public static void injectSentenceTask(AdapterAllSentences instance,
      SentenceTask sentenceTask) {
    instance.sentenceTask = sentenceTask;
  }
}
