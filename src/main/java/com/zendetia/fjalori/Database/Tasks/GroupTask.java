/*
 * Runs group database work off the main thread with AsyncTask and answers through the caller's
 * Handler, with what = 1 on success or -3 on failure. Each public method starts a new Insert,
 * Update or Read task. Unlike the category version, Read can limit the list to one category, skips
 * a missing single group and fills every returned group with its sentences through the sentence
 * DAO. Read results pass through the shared tempList field.
 */
package com.zendetia.fjalori.Database.Tasks;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.zendetia.fjalori.Database.Entity.SentenceGroup;
import com.zendetia.fjalori.Database.Repositories.SentenceGroupRepository;
import com.zendetia.fjalori.FjaloriApp;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GroupTask implements SentenceGroupRepository {

    /**
     * Overwritten by each Read on this instance, so it is not a per-call buffer.
     */
    List<SentenceGroup> tempList = new ArrayList<>();

    @Override
    public void insert(Handler handler, SentenceGroup obj) {
        new Insert(handler).execute(obj);
    }

    @Override
    public void update(Handler handler, SentenceGroup obj) {
        new Update(handler).execute(obj);
    }

    @Override
    public void getItem(int id, Handler handler) {
        // The category argument plays no part in single reads, so 0 is passed.
        new Read(handler, 3,0).execute(id);
    }

    @Override
    public void getAsList(int idCategory, Handler handler) {
        // Type 2 with idCategory 0 returns every group; any other value restricts the list to that
        // category.
        new Read(handler, 2, idCategory).execute();
    }

    @Override
    public void getFavoritesAsList(Handler handler) {
        new Read(handler, 1,0).execute();
    }

    public class Read extends AsyncTask<Integer, Void, List<SentenceGroup>> {

        Message message = new Message();
        // type: 1 = favorites, 2 = all (optionally per category), 3 = single item
        int type, IDCategory;
        Handler handler;

        public Read(Handler handler, int type, int idCategory) {
            this.handler = handler;
            this.type = type;
            this.IDCategory = idCategory;
        }

        @Override
        protected List<SentenceGroup> doInBackground(Integer... inParams) {

            tempList = new ArrayList<>();

            if (inParams.length == 0) {

                switch (type) {

                    case 1:
                        tempList = FjaloriApp.fjaloriDatabase.groupDao().getFavoriteGroups(true);
                        break;
                    case 2:
                        if(IDCategory != 0) {
                            tempList = FjaloriApp.fjaloriDatabase.groupDao().getAllForCategory(IDCategory);
                        } else {
                            tempList = FjaloriApp.fjaloriDatabase.groupDao().getAll();
                        }
                        break;
                }

            } else {
                SentenceGroup outObj = FjaloriApp.fjaloriDatabase.groupDao().getGroup(inParams[0]);

                // A missing id adds nothing, so getItem on an unknown id replies with what = 1 and
                // obj null.
                if (outObj != null) {
                    tempList.add(outObj);
                }
            }

            // Runs one sentence query per group, still on the worker thread; a list read finding
            // three groups makes four queries in all.
            for (SentenceGroup group : tempList) {
                group.setSentenceList(FjaloriApp.fjaloriDatabase.sentenceDao().getAllForGroup(group.getIDGroup()));
            }

            return tempList;
        }

        @Override
        protected void onPostExecute(List<SentenceGroup> outObj) {
            super.onPostExecute(outObj);
            message.what = 1;


            // Empty lists leave obj null; type 3 sends the lone group, other types the whole list.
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

    public class Update extends AsyncTask<SentenceGroup, Void, Void>{
        Message message = new Message();
        Handler handler;

        public Update(Handler inHandler) {
            this.handler = inHandler;
        }

        @Override
        protected Void doInBackground(SentenceGroup... sentenceGroup) {
            try {
                FjaloriApp.fjaloriDatabase.groupDao().update(sentenceGroup[0]);

            } catch (Exception inEx) {
                // Sent from the worker thread; the null set below is what onPostExecute checks.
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
            // Success sends what = 1 with no obj.
            message.what = 1;
            handler.sendMessage(message);
        }
    }

    public class Insert extends AsyncTask<SentenceGroup, Void, Void>{
        Message message = new Message();
        Handler handler;

        public Insert(Handler inHandler) {
            this.handler = inHandler;
        }

        @Override
        protected Void doInBackground(SentenceGroup... sentenceGroups) {
            try {
                // A successful insert replies with the inserted group itself as obj; a failed one
                // sends the exception text with what = -3.
                FjaloriApp.fjaloriDatabase.groupDao().insert(sentenceGroups[0]);
                message = new Message();
                message.what = 1;
                message.obj = sentenceGroups[0];
                handler.sendMessage(message);
                Timber.i("Inserted:%s", sentenceGroups[0]);
            } catch (Exception inEx) {
                message.obj = inEx.getMessage();
                message.what = -3;
                handler.sendMessage(message);
            }
            return null;
        }
    }

}
