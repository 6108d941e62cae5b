/*
 * Sets LoadingScreen's updateModule field to an UpdateService from a Provider. It is the only
 * member this injector fills.
 */
package com.zendetia.fjalori.Controller;

import com.zendetia.fjalori.Model.ApiModel.UpdateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingScreen_MembersInjector implements MembersInjector<LoadingScreen> {
  private final Provider<UpdateService> updateModuleProvider;

  public LoadingScreen_MembersInjector(Provider<UpdateService> updateModuleProvider) {
    this.updateModuleProvider = updateModuleProvider;
  }

  public static MembersInjector<LoadingScreen> create(
      Provider<UpdateService> updateModuleProvider) {
    return new LoadingScreen_MembersInjector(updateModuleProvider);
  }

  @Override
  public void injectMembers(LoadingScreen instance) {
    // Each call takes a fresh get() from the provider and replaces any earlier value of
    // updateModule.
    injectUpdateModule(instance, updateModuleProvider.get());
  }

  /**
   * The static variant suits callers that already hold an UpdateService and needs no provider.
   */
  public static void injectUpdateModule(LoadingScreen instance, UpdateService updateModule) {
    instance.updateModule = updateModule;
  }
}
