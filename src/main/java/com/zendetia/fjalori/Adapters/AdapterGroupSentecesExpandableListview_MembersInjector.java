/*
 * Sets the adapter's two package-visible task fields from Dagger providers. injectMembers asks
 * each provider for a value on every call and writes groupTask and then sentenceTask. The static
 * setters let other generated code assign either field directly.
 */
package com.zendetia.fjalori.Adapters;

import com.zendetia.fjalori.Database.Tasks.GroupTask;
import com.zendetia.fjalori.Database.Tasks.SentenceTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdapterGroupSentecesExpandableListview_MembersInjector implements MembersInjector<AdapterGroupSentecesExpandableListview> {
  private final Provider<GroupTask> groupTaskProvider;

  private final Provider<SentenceTask> sentenceTaskProvider;

  public AdapterGroupSentecesExpandableListview_MembersInjector(
      Provider<GroupTask> groupTaskProvider, Provider<SentenceTask> sentenceTaskProvider) {
    this.groupTaskProvider = groupTaskProvider;
    this.sentenceTaskProvider = sentenceTaskProvider;
  }

  /**
   * Factory the component uses to build this injector from its two providers.
   */
  public static MembersInjector<AdapterGroupSentecesExpandableListview> create(
      Provider<GroupTask> groupTaskProvider, Provider<SentenceTask> sentenceTaskProvider) {
    return new AdapterGroupSentecesExpandableListview_MembersInjector(groupTaskProvider, sentenceTaskProvider);
  }

  /**
   * Called from the adapter's constructors through FjaloriApp.appComponent.inject, before either
   * task is used.
   */
  @Override
  public void injectMembers(AdapterGroupSentecesExpandableListview instance) {
    injectGroupTask(instance, groupTaskProvider.get());
    injectSentenceTask(instance, sentenceTaskProvider.get());
  }

  public static void injectGroupTask(AdapterGroupSentecesExpandableListview instance,
      GroupTask groupTask) {
    instance.groupTask = groupTask;
  }

  public static void injectSentenceTask(AdapterGroupSentecesExpandableListview instance,
      SentenceTask sentenceTask) {
    instance.sentenceTask = sentenceTask;
  }
}
