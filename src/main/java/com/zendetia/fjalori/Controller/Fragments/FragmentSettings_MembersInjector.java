/*
 * Sets the updateModule field of a FragmentSettings to an UpdateService taken from the provider.
 * The field and provider names differ from the type they hold. injectMembers simply forwards one
 * provider result per call to the static setter, which the component implementation also calls
 * directly.
 */
package com.zendetia.fjalori.Controller.Fragments;

import com.zendetia.fjalori.Model.ApiModel.UpdateService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSettings_MembersInjector implements MembersInjector<FragmentSettings> {
  private final Provider<UpdateService> updateModuleProvider;

  public FragmentSettings_MembersInjector(Provider<UpdateService> updateModuleProvider) {
    this.updateModuleProvider = updateModuleProvider;
  }

  public static MembersInjector<FragmentSettings> create(
      Provider<UpdateService> updateModuleProvider) {
    return new FragmentSettings_MembersInjector(updateModuleProvider);
  }

  @Override
  public void injectMembers(FragmentSettings instance) {
    injectUpdateModule(instance, updateModuleProvider.get());
  }

  public static void injectUpdateModule(FragmentSettings instance, UpdateService updateModule) {
    instance.updateModule = updateModule;
  }
}
