/*
 * Runs category database work off the main thread with AsyncTask and reports back through the
 * caller's Handler. Each public method builds a fresh Insert, Update or Read task and executes it,
 * since an AsyncTask instance can run only once. Replies use what = 1 for success and what = -3
 * for failure, and obj carries the entity, a list, an error text or nothing, depending on the
 * task. Read keeps its result in the enclosing instance's tempList field.
 */
package com.zendetia.fjalori.Database.Tasks;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.zendetia.fjalori.Database.Entity.SentenceCategory;
import com.zendetia.fjalori.Database.Repositories.SentenceCategoryRepository;
import com.zendetia.fjalori.FjaloriApp;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CategoryTask implements SentenceCategoryRepository {

    /**
     * Each Read replaces this list rather than clearing it, so it holds whichever read last ran on
     * this instance.
     */
    List<SentenceCategory> tempList = new ArrayList<>();

    /**
     * Inserts one category and replies straight from the worker thread; the Handler delivers the
     * message on the thread of its own Looper.
     */
    public class Insert extends AsyncTask<SentenceCategory, Void, Void>{
        Message message = new Message();
        Handler handler;

        public Insert(Handler inHandler) {
            this.handler = inHandler;
        }

        @Override
        protected Void doInBackground(SentenceCategory... sentenceCategories) {
            try {
                FjaloriApp.fjaloriDatabase.categoryDao().insert(sentenceCategories[0]);
                message = new Message();
                message.what = 1;
                message.obj = sentenceCategories[0];
                handler.sendMessage(message);
                Timber.i("Inserted:%s", sentenceCategories[0]);
            } catch (Exception inEx) {
                // On failure obj carries the exception's text instead of the entity.
                message.obj = inEx.getMessage();
                message.what = -3;
                handler.sendMessage(message);
            }
            return null;
        }
    }

    /**
     * Only the first Integer parameter is used, and when one is given it is looked up by id
     * whatever the type.
     */
    public class Read extends AsyncTask<Integer, Void, List<SentenceCategory>> {

        Message message = new Message();
        // 1 = favorites, 2 = all, 3 = single item
        int type;
        Handler handler;

        public Read(Handler handler, int type) {
            this.handler = handler;
            this.type = type;
        }

        @Override
        protected List<SentenceCategory> doInBackground(Integer... inParams) {

            tempList = new ArrayList<>();

            // No parameters means a list read chosen by type; type 3 without an id matches no case
            // and yields an empty list.
            if (inParams.length == 0) {

                switch (type) {

                    case 1:
                        tempList = FjaloriApp.fjaloriDatabase.categoryDao().getFavoriteCategories(true);
                        break;
                    case 2:
                        tempList = FjaloriApp.fjaloriDatabase.categoryDao().getAll();
                        break;
                }

            } else {
                SentenceCategory outObj = FjaloriApp.fjaloriDatabase.categoryDao().getCategory(inParams[0]);
                tempList.add(outObj);
            }

            return tempList;
        }

        @Override
        protected void onPostExecute(List<SentenceCategory> outObj) {
            super.onPostExecute(outObj);
            message.what = 1;

            // An empty result leaves obj null, so receivers see what = 1 with no payload; for
            // getItem(5) finding a row, obj is that single category rather than a list.
            if (outObj.size() != 0) {
                if (type == 3) {
                    message.obj = outObj.get(0);
                } else {
                    message.obj = outObj;
                }
            }

            handler.sendMessage(message);
        }
    }

    public class Update extends AsyncTask<SentenceCategory, Void, Void>{
        Message message = new Message();
        Handler handler;

        public Update(Handler inHandler) {
            this.handler = inHandler;
        }

        @Override
        protected Void doInBackground(SentenceCategory... sentenceCategory) {
            try {
                FjaloriApp.fjaloriDatabase.categoryDao().update(sentenceCategory[0]);

            } catch (Exception inEx) {
                // Sent from the worker thread, while onPostExecute runs later on the main thread;
                // the null set below is what that method checks.
                message.what = -3;
                handler.sendMessage(message);
                message = null;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // After a failure only the -3 reply is sent.
            if (message == null)
                return;
            // A successful update replies with what = 1 and no obj.
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    @Override
    public void insert(Handler handler, SentenceCategory obj) {
        new Insert(handler).execute(obj);
    }

    @Override
    public void update(Handler handler, SentenceCategory obj) {
        new Update(handler).execute(obj);
    }

    @Override
    public void getItem(int id, Handler handler) {
        // Type 3 plus the id argument makes Read fetch one row.
        new Read(handler, 3).execute(id);
    }

    @Override
    public void getAsList(Handler handler) {
        new Read(handler, 2).execute();
    }

    @Override
    public void getFavoritesAsList(Handler handler) {
        new Read(handler, 1).execute();
    }
}
