/*
 * Runs a database refresh as a chain of asynchronous Retrofit calls and reports each stage to one
 * Android Handler as an integer Message.what. performUpdate stores that handler and starts
 * getDataBaseVersion, which sends the stored version to CheckForUpdates. Only when the reply says
 * an update is needed does it record the new version and start getCategories; the categories
 * insert then starts getGroups, and the groups insert starts getSentences. The new version is
 * saved to preferences only after the sentence insert reports 1. Each step keeps its Call in a
 * field so cancelUpdate can stop whichever request is in flight.
 */
package com.zendetia.fjalori.Model.ApiModel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zendetia.fjalori.Model.DbHelper;
import com.zendetia.fjalori.Services.Retrofit.APIEndpoints;
import com.zendetia.fjalori.Services.Retrofit.CallbackCustom;
import com.zendetia.fjalori.Utilities.PublicData;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class UpdateService {

    /**
     * Version reported by CheckForUpdates; it is set just before getCategories starts and is
     * written to preferences only when the sentence insert reports 1, so a chain that stops
     * earlier leaves the stored version as it was.
     */
    private Double newDbVersion = 0.0;
    /**
     * Version read from preferences and sent to CheckForUpdates; it keeps its earlier value (0.0
     * at first) when nothing usable is read.
     */
    private Double oldDbVersion = 0.0;
    /**
     * Compared with an IOException's message so a cancelled call posts 9 instead of the -2 used
     * for other I/O failures.
     */
    private String canceledText = "Canceled";

    Context context;
    DbHelper dbHelper;
    APIEndpoints apiService;
    /**
     * Receives every progress code; each send checks it for null, so the chain also runs when no
     * handler was given.
     */
    Handler responseUpdateHandler;

    /**
     * The latest Call of each step, kept so cancelUpdate can reach it; each field is replaced
     * whenever its step runs again.
     */
    Call<CategorySerializer> categoriesCaller;
    Call<GroupsSerializer> groupsCaller;
    Call<SentencesSerializer> sentencesCaller;
    Call<DatabaseUpdateSerializer> databaseUpdateModelCaller;

    public UpdateService(Context context, APIEndpoints apiService, DbHelper dbHelper) {
        this.context = context;
        this.apiService = apiService;
        this.dbHelper = dbHelper;
    }
    /**
     * Every step posts to the field set here, so a later call also redirects messages from
     * responses that are still pending.
     */
    public void performUpdate(Handler updatemessageHandler){
        this.responseUpdateHandler = updatemessageHandler;
        getDataBaseVersion();
    }

    /**
     * Cancels every Call created so far, including ones that have already finished; an in-flight
     * call then ends in its onFailure, which posts 9 when the failure message equals canceledText.
     */
    public void cancelUpdate(){
        try {
            if (categoriesCaller != null)
                categoriesCaller.cancel();
            if (groupsCaller != null)
                groupsCaller.cancel();
            if (sentencesCaller != null)
                sentencesCaller.cancel();
            if (databaseUpdateModelCaller != null)
                databaseUpdateModelCaller.cancel();
        }
        catch (Exception ex){
            Timber.e(ex);
        }
    }
    /**
     * Posts 33 on a good reply and then stores the list; getGroups is started only from the
     * insert's callback, so groups are never fetched before categories are stored.
     */
    private void getCategories() {

        // The ids are fixed at 0 and 1, so every update fetches the same language pair.
        categoriesCaller = apiService.getCategories(0, 1);
        categoriesCaller.enqueue(new CallbackCustom<CategorySerializer>() {
            @Override
            public void onResponse(Call<CategorySerializer> call, Response<CategorySerializer> response) {
                Message m = new Message();
                // A refused reply has a null body; like an empty one it posts -3 and ends the chain.
                if (response.body() != null)
                    if (response.isSuccessful()) {
                        m.what = 33;
                        if (responseUpdateHandler != null)
                            responseUpdateHandler.sendMessage(m);
                        Timber.d("getcategories: resposnse|success");
                        // getGroups runs on any message the insert sends back, whatever its what
                        // value.
                        dbHelper.insertCategories(response.body().getCategoryList(), new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message message) {
                                getGroups();
                                return false;
                            }
                        }));
                    } else {
                        m.what = -3;
                        if (responseUpdateHandler != null)
                            responseUpdateHandler.sendMessage(m);
                        Timber.d("getcategory: resposnse|false");
                    }
                else {
                    m.what = -3;
                    if (responseUpdateHandler != null)
                        responseUpdateHandler.sendMessage(m);
                }
            }
            @Override
            public void onFailure(Call<CategorySerializer> call, Throwable t) {
                super.onFailure(call, t);
                Message m = new Message();
                // IOException posts -2, or 9 when its message matches canceledText; any other
                // Throwable posts -3.
                if(t instanceof IOException){
                    m.what = -2;
                    if(canceledText.equals(t.getMessage()))
                        m.what = 9;
                }
                else  m.what = -3;
                Timber.d("getcategory: on failure");
                if (responseUpdateHandler != null)
                    responseUpdateHandler.sendMessage(m);
            }
        });
    }

    /**
     * Unlike getCategories, every onResponse path here ends at one send: 85 on success, posted
     * once insertGroups returns, which can be before its callback starts getSentences, or -3
     * otherwise.
     */
    private void getGroups() {

        groupsCaller = apiService.getGroups(0, 1);
        groupsCaller.enqueue(new CallbackCustom<GroupsSerializer>() {
            @Override
            public void onResponse(Call<GroupsSerializer> call, Response<GroupsSerializer> response) {
                Message m = new Message();
                if (response.body() != null)
                    if (response.isSuccessful()) {
                        m.what = 85;
                        Timber.d("getgroups: resposnse|success");
                        // getSentences runs from this callback for any message the insert sends.
                        dbHelper.insertGroups(response.body().getGroupList(), new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message message) {
                                getSentences();
                                return false;
                            }
                        }));
                    } else {
                        m.what = -3;
                        Timber.d("getgroups: resposnse|false");
                    }
                else
                    m.what = -3;

                // Success and both error paths reach this single send with what already set.
                if (responseUpdateHandler != null)
                    responseUpdateHandler.sendMessage(m);
            }

            @Override
            public void onFailure(Call<GroupsSerializer> call, Throwable t) {
                super.onFailure(call, t);
                Message m = new Message();
                if(t instanceof IOException){
                    m.what = -2;
                    if(canceledText.equals(t.getMessage()))
                        m.what = 9;
                }
                else
                    m.what = -3;
                Timber.d("getgroups: failure");
                if (responseUpdateHandler != null)
                    responseUpdateHandler.sendMessage(m);
            }
        });
    }

    /**
     * Final step: 99 is posted only from the insert's callback, so it waits until the sentences
     * are stored.
     */
    private void getSentences() {

        sentencesCaller = apiService.getSentences(0,1);
        sentencesCaller.enqueue(new CallbackCustom<SentencesSerializer>() {
            @Override
            public void onResponse(Call<SentencesSerializer> call, Response<SentencesSerializer> response) {
                // Declared final because the insert callback below captures it and sets what only
                // when the insert reports back.
                final Message m = new Message();
                if (response.body() != null)
                    if(response.isSuccessful()) {
                        Timber.d("getsentences: resposnse|success");
                        dbHelper.insertSentences(response.body().getSentenceList(), new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message message) {
                                // Only 1 and -3 are acted on: 1 saves newDbVersion under
                                // "DataBaseVersion" and posts 99, and -3 posts -3; any other value
                                // posts nothing.
                                switch (message.what){
                                    case 1:
                                        // Saving only here means a run that stops early leaves the
                                        // old version stored, so the next CheckForUpdates sends
                                        // that old version again.
                                        PublicData.SharedPrefernces.loadOrSave(context, newDbVersion, "DataBaseVersion", true, null);
                                        if (responseUpdateHandler != null) {
                                            m.what = 99;
                                            responseUpdateHandler.sendMessage(m);
                                        }
                                        break;
                                    case -3:
                                        if (responseUpdateHandler != null) {
                                            m.what = -3;
                                            responseUpdateHandler.sendMessage(m);
                                        }
                                        break;
                                }
                                return true;
                            }
                        }));
                    }
                    else {
                        Timber.d("getsentencens: resposnse|false");
                        m.what = -3;
                    }
                else{
                    m.what = -3;
                }
                // A refused or empty reply ends the chain with -3; success posts 99 later.
                if (m.what == -3 && responseUpdateHandler != null)
                    responseUpdateHandler.sendMessage(m);
            }

            @Override
            public void onFailure(Call<SentencesSerializer> call, Throwable t) {
                super.onFailure(call, t);
                Message m = new Message();
                if(t instanceof IOException){
                    m.what = -2;
                    if(canceledText.equals(t.getMessage()))
                        m.what = 9;
                }
                else
                    m.what = -3;
                Timber.d("getgroups: failure");
                if (responseUpdateHandler != null)
                    responseUpdateHandler.sendMessage(m);
            }
        });
    }

    /**
     * First step: posts 11, reads the stored version and then asks the server whether an update is
     * needed.
     */
    private void getDataBaseVersion(){
        Timber.d("Update requested!");

        Message m = new Message();
        m.what = 11;
        if (responseUpdateHandler != null)
            responseUpdateHandler.sendMessage(m);

        // save is false, so the callback receives the stored value as message.obj; a null message,
        // a value that is not a String or text that does not parse all leave oldDbVersion
        // unchanged.
        PublicData.SharedPrefernces.loadOrSave(context, null, "DataBaseVersion", false, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if(message!=null)
                    try {
                        oldDbVersion = Double.parseDouble((String) message.obj);
                    }
                    catch (Exception ex){
                        //continue default version
                    }
                else
                    Timber.d("oldDbVersion is null!");
                return false;
            }
        });
        databaseUpdateModelCaller = apiService.checkForUpdates(oldDbVersion);
        databaseUpdateModelCaller.enqueue(new CallbackCustom<DatabaseUpdateSerializer>() {
            @Override
            public void onResponse(Call<DatabaseUpdateSerializer> call, Response<DatabaseUpdateSerializer> response) {
                Message m = new Message();
                if(response.body()!=null)
                if(response.isSuccessful()){
                    Timber.d("getDataBaseVersion: resposnse|success");
                    // When true, getCategories is enqueued before 8 is posted below; when false,
                    // 10 is posted and no further request is made.
                    if(response.body().getNeedsUpdate()){
                        //call /GetCategories to get fresh categories like the ones on the database
                        newDbVersion = response.body().getDbVersionNumber();
                        //continue update with getCategories

                        Timber.d("New db version: %s", String.valueOf(newDbVersion));
                        m = new Message();
                        m.what = 8;
                        getCategories();
                    }
                    else {
                        //no continuation calls for ui showing that there are no updates
                        Timber.d("Already up to date: %s", String.valueOf(oldDbVersion));
                        m = new Message();
                        m.what = 10;
                    }
                }
                else {
                    Timber.d("getDataBaseVersion: resposnse|false");
                    m = new Message();
                    m.what = -3;
                }
                else{
                    m = new Message();
                    m.what = -3;
                }

                // This one send covers the 8, 10 and -3 outcomes.
                if (responseUpdateHandler != null)
                    responseUpdateHandler.sendMessage(m);
            }

            @Override
            public void onFailure(Call<DatabaseUpdateSerializer> call, Throwable t) {
                super.onFailure(call, t);
                Message m = new Message();
                if(t instanceof IOException) {
                    m.what = -2;
                    if(canceledText.equals(t.getMessage()))
                        m.what = 9;
                }
                else
                    m.what = -3;
                Timber.d("getgroups: failure");
                if (responseUpdateHandler != null)
                    responseUpdateHandler.sendMessage(m);
            }
        });
    }
}
