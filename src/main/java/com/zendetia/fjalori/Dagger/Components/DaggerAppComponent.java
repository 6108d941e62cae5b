/*
 * Implements AppComponent by building one set of memoized providers from a DatabaseModule and
 * using them to fill the fields of each supported type. Builder.build insists on the module, the
 * constructor runs initialize, and initialize wraps every module factory in DoubleCheck so each
 * binding is created at most once per component instance. DbHelper is wired from the three task
 * providers, and UpdateService from the context, API endpoints and DbHelper providers, so those
 * dependents are wired last. Each inject overload either delegates to a private helper or calls a
 * type's static setter directly, and two overloads do nothing.
 */
package com.zendetia.fjalori.Dagger.Components;

import android.content.Context;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.zendetia.fjalori.Adapters.AdapterAllSentences;
import com.zendetia.fjalori.Adapters.AdapterAllSentences_MembersInjector;
import com.zendetia.fjalori.Adapters.AdapterCategories;
import com.zendetia.fjalori.Adapters.AdapterCategories_MembersInjector;
import com.zendetia.fjalori.Adapters.AdapterGroupSentecesExpandableListview;
import com.zendetia.fjalori.Adapters.AdapterGroupSentecesExpandableListview_MembersInjector;
import com.zendetia.fjalori.Adapters.AdapterSearchAll;
import com.zendetia.fjalori.Adapters.AdapterSearchAll_MembersInjector;
import com.zendetia.fjalori.Controller.ActivityGroupSentences;
import com.zendetia.fjalori.Controller.ActivityGroupSentences_MembersInjector;
import com.zendetia.fjalori.Controller.CategoryActivity;
import com.zendetia.fjalori.Controller.CategoryActivity_MembersInjector;
import com.zendetia.fjalori.Controller.Favorites.FavoritesActivity;
import com.zendetia.fjalori.Controller.Favorites.FavoritesViewModel;
import com.zendetia.fjalori.Controller.Favorites.FavoritesViewModel_MembersInjector;
import com.zendetia.fjalori.Controller.Favorites.Fragments.FragmentFavoriteCategories;
import com.zendetia.fjalori.Controller.Favorites.Fragments.FragmentFavoriteCategories_MembersInjector;
import com.zendetia.fjalori.Controller.Favorites.Fragments.FragmentFavoriteGroups;
import com.zendetia.fjalori.Controller.Favorites.Fragments.FragmentFavoriteGroups_MembersInjector;
import com.zendetia.fjalori.Controller.Favorites.Fragments.FragmentFavoriteSentences;
import com.zendetia.fjalori.Controller.Fragments.FragmentSettings;
import com.zendetia.fjalori.Controller.Fragments.FragmentSettings_MembersInjector;
import com.zendetia.fjalori.Controller.LoadingScreen;
import com.zendetia.fjalori.Controller.LoadingScreen_MembersInjector;
import com.zendetia.fjalori.Controller.SearchActivity;
import com.zendetia.fjalori.Controller.SearchActivity_MembersInjector;
import com.zendetia.fjalori.Controller.SettingsActivity;
import com.zendetia.fjalori.Controller.SettingsActivity_MembersInjector;
import com.zendetia.fjalori.Dagger.Modules.DatabaseModule;
import com.zendetia.fjalori.Dagger.Modules.DatabaseModule_ProvideApiEndpointsFactory;
import com.zendetia.fjalori.Dagger.Modules.DatabaseModule_ProvideCategoryTaskFactory;
import com.zendetia.fjalori.Dagger.Modules.DatabaseModule_ProvideContextFactory;
import com.zendetia.fjalori.Dagger.Modules.DatabaseModule_ProvideGroupsTaskFactory;
import com.zendetia.fjalori.Dagger.Modules.DatabaseModule_ProvideSentenceTaskFactory;
import com.zendetia.fjalori.Dagger.Modules.DatabaseModule_ProvidesDbHelperFactory;
import com.zendetia.fjalori.Dagger.Modules.DatabaseModule_ProvidesUpdateModuleFactory;
import com.zendetia.fjalori.Database.Tasks.CategoryTask;
import com.zendetia.fjalori.Database.Tasks.GroupTask;
import com.zendetia.fjalori.Database.Tasks.SentenceTask;
import com.zendetia.fjalori.Model.ApiModel.UpdateService;
import com.zendetia.fjalori.Model.DbHelper;
import com.zendetia.fjalori.Services.Retrofit.APIEndpoints;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Every provider field stays null until initialize runs in the constructor. Each then holds a
  // memoized provider that every inject call on this component shares.
  private Provider<APIEndpoints> provideApiEndpointsProvider;

  private Provider<CategoryTask> provideCategoryTaskProvider;

  private Provider<Context> provideContextProvider;

  private Provider<GroupTask> provideGroupsTaskProvider;

  private Provider<SentenceTask> provideSentenceTaskProvider;

  private Provider<DbHelper> providesDbHelperProvider;

  private Provider<UpdateService> providesUpdateModuleProvider;

  // Reachable only through Builder.build, which has already ensured that databaseModule is set.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck.provider memoizes: the first get() calls the module's provide method, and every
    // later get() returns that same object. The first creation is synchronized, so concurrent
    // first callers still get one instance.
    this.provideCategoryTaskProvider = DoubleCheck.provider(DatabaseModule_ProvideCategoryTaskFactory.create(builder.databaseModule));
    this.provideContextProvider = DoubleCheck.provider(DatabaseModule_ProvideContextFactory.create(builder.databaseModule));
    this.provideApiEndpointsProvider = DoubleCheck.provider(DatabaseModule_ProvideApiEndpointsFactory.create(builder.databaseModule));
    this.provideGroupsTaskProvider = DoubleCheck.provider(DatabaseModule_ProvideGroupsTaskFactory.create(builder.databaseModule));
    this.provideSentenceTaskProvider = DoubleCheck.provider(DatabaseModule_ProvideSentenceTaskFactory.create(builder.databaseModule));
    // Built after the three task providers because it captures their current field values; above
    // them it would receive null providers. Those providers are memoized, so DbHelper gets the
    // same task objects that screens and adapters receive.
    this.providesDbHelperProvider = DoubleCheck.provider(DatabaseModule_ProvidesDbHelperFactory.create(builder.databaseModule, provideCategoryTaskProvider, provideGroupsTaskProvider, provideSentenceTaskProvider));
    // Wired last because it needs the context, endpoints and DbHelper providers. A first get()
    // here can therefore cascade into creating DbHelper and, through it, the three tasks if none
    // exist yet.
    this.providesUpdateModuleProvider = DoubleCheck.provider(DatabaseModule_ProvidesUpdateModuleFactory.create(builder.databaseModule, provideContextProvider, provideApiEndpointsProvider, providesDbHelperProvider));
  }

  @Override
  public void inject(CategoryActivity categoryActivity) {
    injectCategoryActivity(categoryActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(LoadingScreen loadingScreen) {
    injectLoadingScreen(loadingScreen);
  }

  @Override
  public void inject(ActivityGroupSentences activityGroupSentences) {
    injectActivityGroupSentences(activityGroupSentences);
  }

  @Override
  public void inject(AdapterCategories adapterCategories) {
    injectAdapterCategories(adapterCategories);
  }

  @Override
  public void inject(AdapterAllSentences adapterAllSentences) {
    injectAdapterAllSentences(adapterAllSentences);
  }

  @Override
  public void inject(AdapterSearchAll adapterSearchAll) {
    // Calls the setter directly instead of a private helper, with the same effect as the helper
    // pattern the other overloads use.
    AdapterSearchAll_MembersInjector.injectSentenceTask(adapterSearchAll, provideSentenceTaskProvider.get());
  }

  @Override
  public void inject(AdapterGroupSentecesExpandableListview adapterGroupSentecesExpandableListview) {
    injectAdapterGroupSentecesExpandableListview(adapterGroupSentecesExpandableListview);
  }

  @Override
  public void inject(FragmentFavoriteCategories fragmentFavoriteCategories) {
    injectFragmentFavoriteCategories(fragmentFavoriteCategories);
  }

  @Override
  public void inject(FragmentFavoriteGroups fragmentFavoriteGroups) {
    injectFragmentFavoriteGroups(fragmentFavoriteGroups);
  }

  // Empty body, so calling this sets no fields on the fragment.
  @Override
  public void inject(FragmentFavoriteSentences fragmentFavoriteSentences) {
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  @Override
  public void inject(FragmentSettings fragmentSettings) {
    // Shares the memoized UpdateService with SettingsActivity and LoadingScreen, so all three
    // screens see one instance.
    FragmentSettings_MembersInjector.injectUpdateModule(fragmentSettings, providesUpdateModuleProvider.get());
  }

  // Empty body, so the activity receives nothing from this call.
  @Override
  public void inject(FavoritesActivity activity) {
  }

  @Override
  public void inject(FavoritesViewModel viewModel) {
    injectFavoritesViewModel(viewModel);
  }

  // The helpers return the instance, but every inject overload discards it, which this annotation
  // permits.
  @CanIgnoreReturnValue
  private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
    // The category provider is memoized, so CategoryActivity, ActivityGroupSentences,
    // AdapterCategories and FragmentFavoriteCategories all share a single CategoryTask.
    CategoryActivity_MembersInjector.injectCategoryTask(instance, provideCategoryTaskProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectUpdateModule(instance, providesUpdateModuleProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private LoadingScreen injectLoadingScreen(LoadingScreen instance) {
    LoadingScreen_MembersInjector.injectUpdateModule(instance, providesUpdateModuleProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private ActivityGroupSentences injectActivityGroupSentences(ActivityGroupSentences instance) {
    // The group and category tasks go into independent fields, so the order of these two lines has
    // no effect on the result.
    ActivityGroupSentences_MembersInjector.injectGroupTask(instance, provideGroupsTaskProvider.get());
    ActivityGroupSentences_MembersInjector.injectCategoryTask(instance, provideCategoryTaskProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AdapterCategories injectAdapterCategories(AdapterCategories instance) {
    AdapterCategories_MembersInjector.injectCategoryTask(instance, provideCategoryTaskProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AdapterAllSentences injectAdapterAllSentences(AdapterAllSentences instance) {
    AdapterAllSentences_MembersInjector.injectSentenceTask(instance, provideSentenceTaskProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private AdapterGroupSentecesExpandableListview injectAdapterGroupSentecesExpandableListview(
      AdapterGroupSentecesExpandableListview instance) {
    // This adapter gets both the group and sentence tasks, the same memoized objects the favorites
    // view model receives.
    AdapterGroupSentecesExpandableListview_MembersInjector.injectGroupTask(instance, provideGroupsTaskProvider.get());
    AdapterGroupSentecesExpandableListview_MembersInjector.injectSentenceTask(instance, provideSentenceTaskProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FragmentFavoriteCategories injectFragmentFavoriteCategories(
      FragmentFavoriteCategories instance) {
    FragmentFavoriteCategories_MembersInjector.injectCategoryTask(instance, provideCategoryTaskProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FragmentFavoriteGroups injectFragmentFavoriteGroups(FragmentFavoriteGroups instance) {
    FragmentFavoriteGroups_MembersInjector.injectGroupTask(instance, provideGroupsTaskProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    SearchActivity_MembersInjector.injectSentenceTask(instance, provideSentenceTaskProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private FavoritesViewModel injectFavoritesViewModel(FavoritesViewModel instance) {
    // Sets the group task before the sentence task, the same order
    // FavoritesViewModel_MembersInjector.injectMembers uses.
    FavoritesViewModel_MembersInjector.injectGroupTask(instance, provideGroupsTaskProvider.get());
    FavoritesViewModel_MembersInjector.injectSentenceTask(instance, provideSentenceTaskProvider.get());
    return instance;
  }

  // Collects the one required module before the component is created. build can be called more
  // than once, and each call produces an independent component with its own set of singletons.
  public static final class Builder {
    private DatabaseModule databaseModule;

    private Builder() {
    }

    public AppComponent build() {
      // Guards only the case where the module was never set, since the setter already rejects
      // null.
      if (databaseModule == null) {
        throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      // Preconditions.checkNotNull throws NullPointerException right away, so a null module fails
      // at this call instead of at build.
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }
  }
}
