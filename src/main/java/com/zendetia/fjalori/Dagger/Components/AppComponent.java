/*
 * Declares the app's single Dagger component, built from DatabaseModule and scoped with @Singleton
 * so that scoped bindings are shared by everything one component instance injects. Each inject
 * overload fills the @Inject fields of its parameter type. Java picks the overload by the
 * argument's static type, so a subclass passed as its parent gets only the parent's fields.
 * Callers such as FavoritesViewModel reach the component through FjaloriApp.appComponent.
 */
package com.zendetia.fjalori.Dagger.Components;

import com.zendetia.fjalori.Adapters.AdapterAllSentences;
import com.zendetia.fjalori.Adapters.AdapterCategories;
import com.zendetia.fjalori.Adapters.AdapterGroupSentecesExpandableListview;
import com.zendetia.fjalori.Adapters.AdapterSearchAll;
import com.zendetia.fjalori.Controller.ActivityGroupSentences;
import com.zendetia.fjalori.Controller.CategoryActivity;
import com.zendetia.fjalori.Controller.Favorites.FavoritesActivity;
import com.zendetia.fjalori.Controller.Favorites.FavoritesViewModel;
import com.zendetia.fjalori.Controller.Favorites.Fragments.FragmentFavoriteCategories;
import com.zendetia.fjalori.Controller.Favorites.Fragments.FragmentFavoriteGroups;
import com.zendetia.fjalori.Controller.Favorites.Fragments.FragmentFavoriteSentences;
import com.zendetia.fjalori.Controller.Fragments.FragmentSettings;
import com.zendetia.fjalori.Controller.LoadingScreen;
import com.zendetia.fjalori.Controller.SearchActivity;
import com.zendetia.fjalori.Controller.SettingsActivity;
import com.zendetia.fjalori.Dagger.Modules.DatabaseModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component (modules = {DatabaseModule.class})
public interface AppComponent {
    void inject(CategoryActivity categoryActivity);
    void inject(SettingsActivity settingsActivity);
    void inject(LoadingScreen loadingScreen);
    void inject(ActivityGroupSentences activityGroupSentences);
    void inject(AdapterCategories adapterCategories);
    void inject(AdapterAllSentences adapterAllSentences);
    void inject(AdapterSearchAll adapterSearchAll);
    void inject(AdapterGroupSentecesExpandableListview adapterGroupSentecesExpandableListview);
    void inject(FragmentFavoriteCategories fragmentFavoriteCategories);
    void inject(FragmentFavoriteGroups fragmentFavoriteGroups);
    // The generated implementation leaves this overload and the FavoritesActivity one with empty
    // bodies, so calling either sets no fields.
    void inject(FragmentFavoriteSentences fragmentFavoriteSentences);
    void inject(SearchActivity searchActivity);
    void inject(FragmentSettings fragmentSettings);
    void inject(FavoritesActivity activity);
    // Called from the view model's own constructor, so its task fields are set before that
    // constructor starts loading.
    void inject(FavoritesViewModel viewModel);
}
