/*
 * Supplies the app's data-layer objects to Dagger. The context is passed in and the API client is
 * built at construction. Three task objects are built here, a DbHelper is assembled from those
 * tasks, and an UpdateService is assembled from the context, the API client and the DbHelper.
 * Dagger fills the parameters of the later @Provides methods from the earlier ones, so the methods
 * form one chain of dependencies.
 */
package com.zendetia.fjalori.Dagger.Modules;

import android.content.Context;

import com.zendetia.fjalori.Database.Tasks.CategoryTask;
import com.zendetia.fjalori.Database.Tasks.GroupTask;
import com.zendetia.fjalori.Database.Tasks.SentenceTask;
import com.zendetia.fjalori.Model.ApiModel.UpdateService;
import com.zendetia.fjalori.Model.DbHelper;
import com.zendetia.fjalori.Services.Retrofit.APIEndpoints;
import com.zendetia.fjalori.Services.Retrofit.RetrofitJsonCaller;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DatabaseModule {
    Context context;
    APIEndpoints apiService;

    public DatabaseModule(Context context) {
        this.context = context;
        // The API client is built once, when the module is constructed, and every
        // provideApiEndpoints call returns this same object.
        this.apiService = RetrofitJsonCaller.call(APIEndpoints.class);
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    CategoryTask provideCategoryTask(){
        return new CategoryTask();
    }

    @Provides
    @Singleton
    GroupTask provideGroupsTask() {
        return new GroupTask();
    }

    @Provides
    @Singleton
    SentenceTask provideSentenceTask() {
        return new SentenceTask();
    }

    @Provides
    @Singleton
    APIEndpoints provideApiEndpoints() {
        return apiService;
    }

    @Provides
    @Singleton
    DbHelper providesDbHelper(CategoryTask categoryTask, GroupTask groupTask, SentenceTask sentenceTask) {
        return new DbHelper(categoryTask, groupTask, sentenceTask);
    }

    @Provides
    @Singleton
    UpdateService providesUpdateModule(Context context, APIEndpoints apiService, DbHelper dbHelper) {
        return new UpdateService(context, apiService, dbHelper);
    }

}
