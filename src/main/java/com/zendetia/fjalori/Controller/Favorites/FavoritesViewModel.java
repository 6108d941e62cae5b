/*
 * Holds the favorite sentences and favorite sentence groups as LiveData for the UI to observe. The
 * constructor injects the two task objects through the app component and then starts both loads.
 * Each load passes its task a Handler whose callback posts the delivered list into the matching
 * LiveData, or an empty list when the message or its obj is null. The getters hand out those same
 * LiveData objects, and the load methods are public so callers can refresh either list later.
 */
package com.zendetia.fjalori.Controller.Favorites;

import android.os.Handler;
import android.os.Message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zendetia.fjalori.Database.Entity.Sentence;
import com.zendetia.fjalori.Database.Entity.SentenceGroup;
import com.zendetia.fjalori.Database.Tasks.GroupTask;
import com.zendetia.fjalori.Database.Tasks.SentenceTask;
import com.zendetia.fjalori.FjaloriApp;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavoritesViewModel extends ViewModel {

    private MutableLiveData<List<Sentence>> favoriteSentencesLiveData = new MutableLiveData<>();
    private MutableLiveData<List<SentenceGroup>> favoriteGroupsLiveData = new MutableLiveData<>();

    @Inject
    SentenceTask sentenceTask;
    @Inject GroupTask groupTask;

    public FavoritesViewModel() {
        // Must run before the two loads below, because both dereference groupTask and
        // sentenceTask, which stay null until injected.
        FjaloriApp.appComponent.inject(this);
        loadFavoriteGroups();
        loadFavoriteSentences();
    }

    public LiveData<List<Sentence>> getFavoriteSentences() {
        // The fields are set at declaration, so this branch runs only if one was nulled. It then
        // reloads both lists, whereas getFavoriteGroups reloads groups only.
        if (favoriteSentencesLiveData == null) {
            favoriteSentencesLiveData = new MutableLiveData<>();
            loadFavoriteSentences();
            loadFavoriteGroups();
        }

        return favoriteSentencesLiveData;
    }

    public LiveData<List<SentenceGroup>> getFavoriteGroups() {
        if (favoriteGroupsLiveData == null) {
            favoriteGroupsLiveData = new MutableLiveData<>();
            loadFavoriteGroups();
        }

        return favoriteGroupsLiveData;
    }

    public void loadFavoriteGroups() {
        groupTask.getFavoritesAsList(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // A missing message or a null obj becomes an empty list, so observers never
                // receive null from this load.
                if (message != null && message.obj != null) {
                    favoriteGroupsLiveData.postValue((List<SentenceGroup>) message.obj);
                }
                else {
                    favoriteGroupsLiveData.postValue(new ArrayList<SentenceGroup>());
                }
                // Returning false lets Handler.dispatchMessage go on to the Handler's own
                // handleMessage, which does nothing for a plain Handler.
                return false;
            }
        }));
    }
    public void loadFavoriteSentences() {
        sentenceTask.getFavoritesAsList(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message != null && message.obj != null) {
                    favoriteSentencesLiveData.postValue((List<Sentence>) message.obj);
                }
                else {
                    favoriteSentencesLiveData.postValue(new ArrayList<Sentence>());
                }
                return false;
            }
        }));
    }

}
