/*
 * Builds UpdateService through DatabaseModule.providesUpdateModule from a Context, the API client
 * and a DbHelper, each read from a Provider given at construction. Nothing is cached here: every
 * get() reads all three Providers, and the module returns a new UpdateService. Whether the
 * DbHelper or context is shared therefore depends on how those Providers are scoped.
 */
package com.zendetia.fjalori.Dagger.Modules;

import android.content.Context;

import com.zendetia.fjalori.Model.ApiModel.UpdateService;
import com.zendetia.fjalori.Model.DbHelper;
import com.zendetia.fjalori.Services.Retrofit.APIEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesUpdateModuleFactory implements Factory<UpdateService> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<APIEndpoints> apiServiceProvider;

  private final Provider<DbHelper> dbHelperProvider;

  public DatabaseModule_ProvidesUpdateModuleFactory(
      DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<APIEndpoints> apiServiceProvider,
      Provider<DbHelper> dbHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public UpdateService get() {
    // The three Providers are read in the order context, API client, DbHelper before the module
    // call; a null result is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesUpdateModule(contextProvider.get(), apiServiceProvider.get(), dbHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateService> create(DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<APIEndpoints> apiServiceProvider,
      Provider<DbHelper> dbHelperProvider) {
    return new DatabaseModule_ProvidesUpdateModuleFactory(module, contextProvider, apiServiceProvider, dbHelperProvider);
  }

  /**
   * Direct call with already-resolved arguments and no null check.
   */
  public static UpdateService proxyProvidesUpdateModule(DatabaseModule instance, Context context,
      APIEndpoints apiService, DbHelper dbHelper) {
    return instance.providesUpdateModule(context, apiService, dbHelper);
  }
}
