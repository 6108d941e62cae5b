/*
 * Runs sentence database work on AsyncTask worker threads and replies through the caller's
 * Handler, with what = 1 for success and -3 for failure. Each public method starts a new Insert,
 * Update or Read task. Read covers favorites, full or per-group lists, single lookups and a paged
 * text search. Unlike the category and group tasks, Read keeps its list in a local variable, so
 * tasks share no state.
 */
package com.zendetia.fjalori.Database.Tasks;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.zendetia.fjalori.Database.DAO.SentenceDao;
import com.zendetia.fjalori.Database.Entity.Sentence;
import com.zendetia.fjalori.FjaloriApp;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SentenceTask {

    public void insert(Handler handler, Sentence obj) {
        new Insert(handler).execute(obj);
    }

    public void update(Handler handler, Sentence obj) {
        new Update(handler).execute(obj);
    }

    /**
     * The group argument plays no part in single lookups; the id goes in as the task parameter.
     */
    public void getItem(int id, Handler handler) {
        new Read(handler, 3, 0).execute(id);
    }

    /**
     * idGroup 0 returns every sentence instead of one group's.
     */
    public void getAsListPerGroup(int idGroup, Handler handler) {
        new Read(handler, 2, idGroup).execute();
    }

    /**
     * page counts from 1, and the page size stays at its default of 70.
     */
    public void searchAllAsList(int page, String filterValue,Handler handler) {
        new Read(handler, 4, page, filterValue).execute();
    }

    public void getFavoritesAsList(Handler handler) {
        new Read(handler, 1, 0).execute();
    }

    public class Read extends AsyncTask<Integer, Void, List<Sentence>> {

        Message message = new Message();
        // type: 1 = favorites, 2 = all (optionally per group), 3 = single item, 4 = paged search
        int type, IDGroup, pageSize = 70, pageIndex;
        String queryParam;
        Handler handler;

        public Read(Handler handler, int type, int idGroup) {
            this.handler = handler;
            this.type = type;
            this.IDGroup = idGroup;
        }

        public Read(Handler handler, int type, int pageSize, int index, String queryParameter) {
            this.handler = handler;
            this.type = type;
            this.pageSize = pageSize;
            this.pageIndex = index;
            this.queryParam = queryParameter;

        }

        /**
         * Used for searches; leaves pageSize at 70 and IDGroup at 0.
         */
        public Read(Handler handler, int type, int index, String queryParameter) {
            this.handler = handler;
            this.type = type;
            this.pageIndex = index;
            this.queryParam = queryParameter;

        }

        @Override
        protected List<Sentence> doInBackground(Integer... inParams) {

            List<Sentence> tempList = new ArrayList<>();

            if (inParams.length == 0) {

                switch (type) {

                    case 1:
                        tempList = FjaloriApp.fjaloriDatabase.sentenceDao().getFavoriteSentences(true);
                        break;
                    case 2:
                        if (IDGroup != 0) {
                            tempList = FjaloriApp.fjaloriDatabase.sentenceDao().getAllForGroup(IDGroup);
                        } else {
                            tempList = FjaloriApp.fjaloriDatabase.sentenceDao().getAll();
                        }
                        break;
                    case 4:
                        SentenceDao dao = FjaloriApp.fjaloriDatabase.sentenceDao();
                        // The offset is pageSize times (pageIndex - 1), so page 1 starts at row 0
                        // and page 3 at row 140 with the default size. The filter is wrapped in %
                        // signs, the SQL LIKE wildcard, and a null filter becomes the literal text
                        // null.
                        tempList = dao.searchAll(pageSize,(pageIndex == 1?0:(pageSize*(pageIndex-1))), "%"+queryParam+"%");
                        break;

                }

            } else {
                // Any id parameter triggers a single lookup whatever the type, and the lookup
                // result is added as it is, so this list always has one element and obj becomes
                // that result.
                Sentence outObj = FjaloriApp.fjaloriDatabase.sentenceDao().getSentence(inParams[0]);
                tempList.add(outObj);
            }

            return tempList;
        }

        @Override
        protected void onPostExecute(List<Sentence> outObj) {
            super.onPostExecute(outObj);
            message.what = 1;

            // Empty results leave obj null with what = 1; type 3 sends the single sentence, other
            // types the list.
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

    public class Insert extends AsyncTask<Sentence, Void, Void>{
        Message message = new Message();
        Handler handler;

        public Insert(Handler inHandler) {
            this.handler = inHandler;
        }

        @Override
        protected Void doInBackground(Sentence... sentences) {
            try {
                // Success sends the inserted sentence as obj; failure sends the exception text
                // with what = -3.
                FjaloriApp.fjaloriDatabase.sentenceDao().insert(sentences[0]);
                message = new Message();
                message.what = 1;
                message.obj = sentences[0];
                handler.sendMessage(message);
                Timber.i("Inserted:%s", sentences[0]);
            } catch (Exception inEx) {
                message.obj = inEx.getMessage();
                message.what = -3;
                handler.sendMessage(message);
            }
            return null;
        }
    }

    public class Update extends AsyncTask<Sentence, Void, Void>{
        Message message = new Message();
        Handler handler;

        public Update(Handler inHandler) {
            this.handler = inHandler;
        }

        @Override
        protected Void doInBackground(Sentence... sentences) {
            try {
                FjaloriApp.fjaloriDatabase.sentenceDao().update(sentences[0]);

            } catch (Exception inEx) {
                // The failure reply goes out from the worker thread; the null set below is what
                // onPostExecute checks.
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
            // Success replies with what = 1 and no obj.
            message.what = 1;
            handler.sendMessage(message);
        }
    }

}
