/*
 * Gives SettingsActivity an UpdateService, taken from a Provider, in its updateModule field, in
 * the same way as the loading screen's injector.
 */
package com.zendetia.fjalori.Controller;

import com.zendetia.fjalori.Model.ApiModel.UpdateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<UpdateService> updateModuleProvider;

  public SettingsActivity_MembersInjector(Provider<UpdateService> updateModuleProvider) {
    this.updateModuleProvider = updateModuleProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<UpdateService> updateModuleProvider) {
    return new SettingsActivity_MembersInjector(updateModuleProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The provider is asked on each injection, and the result overwrites any earlier value of
    // updateModule.
    injectUpdateModule(instance, updateModuleProvider.get());
  }

  /**
   * The static form lets a caller assign an UpdateService it already holds, without building an
   * injector.
   */
  public static void injectUpdateModule(SettingsActivity instance, UpdateService updateModule) {
    instance.updateModule = updateModule;
  }
}
