/*
 * Syncs server lists of categories, groups and sentences into local storage, and does all of its
 * callback work on the calling thread. Every Handler here is built with the one-argument Callback
 * constructor, which binds it to the current thread's Looper, so that thread must have one. All
 * lookup, update and insert answers then run on it one after another, which is why the answer
 * counters and the shared last-found fields are touched from one thread only. Categories and
 * sentences report completion with what = 1 and groups with what = 85, so one handler given both
 * category and sentence lists cannot tell those two completions apart by what alone.
 */
package com.zendetia.fjalori.Model;

import android.os.Handler;
import android.os.Message;

import com.zendetia.fjalori.Database.Entity.Sentence;
import com.zendetia.fjalori.Database.Entity.SentenceCategory;
import com.zendetia.fjalori.Database.Entity.SentenceGroup;
import com.zendetia.fjalori.Database.Tasks.CategoryTask;
import com.zendetia.fjalori.Database.Tasks.GroupTask;
import com.zendetia.fjalori.Database.Tasks.SentenceTask;
import com.zendetia.fjalori.Model.ApiModel.CategoryList;
import com.zendetia.fjalori.Model.ApiModel.GroupList;
import com.zendetia.fjalori.Model.ApiModel.SentenceList;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Copies server lists of categories, groups and sentences into the local store through the three
 * tasks. Each item is looked up by id, then updated or inserted on that lookup's answer, and one
 * completion message goes to the caller's handler once every item's lookup has answered.
 */
public class DbHelper {
    public static final int DEFAULT_GET_NUMBER = 30;
    private CategoryTask categoryTask;
    private GroupTask groupTask;
    private SentenceTask sentenceTask;
    /**
     * Row from the most recent category lookup. Each answer overwrites it, so it is only
     * meaningful inside the callback that has just set it.
     */
    private SentenceCategory categoryLocal = null;
    /**
     * Row from the most recent group lookup, overwritten by each answer in the same way.
     */
    private SentenceGroup groupLocal = null;
    /**
     * Row from the most recent sentence lookup, overwritten by each answer.
     */
    Sentence sentenceLocal = null;

    /**
     * Each insert method uses only its own task for lookup, update and insert.
     */
    public DbHelper(CategoryTask categoryTask, GroupTask groupTask, SentenceTask sentenceTask) {
        this.categoryTask = categoryTask;
        this.groupTask = groupTask;
        this.sentenceTask = sentenceTask;
    }

    /**
     * Set to true by any update or insert that answers -3; nothing in this class sets it back to
     * false.
     */
    private boolean hasError;

    /**
     * Sends the completion code once the number of answered lookups reaches the number of items.
     * Called with 0 answered after a loop, it sends at once for an empty list.
     */
    private void sendWhenAllAnswered(int answered, int total, Handler updateHandler, int what) {
        // With three items, the answers call this with 1, 2 and 3, and only the third matches, so
        // the message goes out exactly once. The call after the loop passes 0, which matches only
        // an empty list.
        if (answered == total) {
            // A new Message for each completion, with only what set and obj left null.
            Message message = new Message();
            message.what = what;
            updateHandler.sendMessage(message);
        }
    }

    /**
     * For each item: build the entity, look for a stored row with the same id, and on the
     * lookup's answer update it when the server marks it "U", or insert it when no stored row was
     * found. An empty list still sends the completion message.
     */
    public void insertCategories(List<CategoryList> categoryList, Handler updateHandler) {
        // A one-element array, because the anonymous callbacks can only capture effectively final
        // locals yet must increment the count. Each call gets its own counter, so two calls
        // running at the same time keep separate counts.
        int[] answered = {0};
        for(CategoryList item: categoryList){
            // Null texts and a null image become empty strings, so the stored category never holds
            // null in those places. The two boolean arguments are always false for rows that come
            // from the server.
            SentenceCategory category = new SentenceCategory(item.getCategoryId(), item.getBaseLangCategoryText() == null ? "" : item.getBaseLangCategoryText(), item.getForeignLangCategoryText() == null ? "" : item.getForeignLangCategoryText()
            , item.getBaseLangSubCategoryText() == null ? "" : item.getBaseLangSubCategoryText(), item.getForeignLangSubCategoryText() == null ? "" : item.getForeignLangSubCategoryText(), false, false, item.getImage() == null ? "" : item.getImage());
            // A failing lookup is only logged. The lookup's answer decides between update and
            // insert, from the row it found.
            try{
                categoryTask.getItem(item.getCategoryId(), new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // A lookup that answers what = 1 carries the found row in obj. Any other
                        // code counts as not found and leads to the insert branch.
                        categoryLocal = msg.what == 1 ? (SentenceCategory) msg.obj : null;
                        if(categoryLocal != null){
                            // Only "U" changes a stored row. A stored category marked "D", or with
                            // another non-null code, is left as it is.
                            switch (item.getCrud()){
                                case "U":
                                    // The server copy replaces the stored row, and the answer to
                                    // this update only records an error on -3.
                                    categoryTask.update(new Handler(new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {
                                            if(msg.what == -3){
                                                hasError = true;
                                            }
                                            return false;
                                        }
                                    }), category);
                                    break;
                                case "D":
                                    break;
                            }
                        }else{
                            // No stored row has this id, so the server copy is inserted whatever
                            // its crud code, "D" included.
                            categoryTask.insert(new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    if(msg.what == -3){
                                        hasError = true;
                                    }
                                    return false;
                                }
                            }), category);
                        }
                        // Counts this answer right after the row is handed to update or insert.
                        // The completion message does not wait for the answers to those writes.
                        sendWhenAllAnswered(++answered[0], categoryList.size(), updateHandler, 1);
                        return false;
                    }
                }));
            }catch (Exception e){
                Timber.d(e);
            }
        }
        // Sent at once for an empty list; otherwise the last lookup's answer sends it, after every
        // item has been handed to the tasks. Categories report completion with what = 1.
        sendWhenAllAnswered(0, categoryList.size(), updateHandler, 1);
    }

    /**
     * Same flow as insertCategories, applied to groups, but it reports completion with what = 85.
     */
    public void insertGroups(List<GroupList> groupList, Handler updateHandler) {
        int[] answered = {0};
        for(GroupList item: groupList){
            // Null texts become empty strings. The image argument is always an empty string and a
            // new empty list is passed, whatever the server sent.
            SentenceGroup group = new SentenceGroup(item.getGroupId(), item.getCategoryId(), item.getBaseLangGroupText() == null ? "" : item.getBaseLangGroupText(), item.getForeignLangGroupText() == null ? "" : item.getForeignLangGroupText() , false, false, "", new ArrayList<>());
            try{
                groupTask.getItem(item.getGroupId(), new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // A found row arrives with what = 1, and it is used only to choose between
                        // update and insert.
                        groupLocal = msg.what == 1 ? (SentenceGroup) msg.obj : null;
                        if(groupLocal != null){
                            switch (item.getCrud()){
                                case "U":
                                    // Overwrites the stored group with the server copy; an answer
                                    // of -3 sets hasError.
                                    groupTask.update(new Handler(new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {
                                            if(msg.what == -3){
                                                hasError = true;
                                            }
                                            return false;
                                        }
                                    }), group);
                                    break;
                                // A stored group marked "D" is not touched here.
                                case "D":

                                    break;
                            }
                        }else{
                            // No stored group with this id, so it is inserted even when crud is
                            // "D".
                            groupTask.insert(new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    if(msg.what == -3){
                                        hasError = true;
                                    }
                                    return false;
                                }
                            }), group);
                        }
                        // Groups finish with 85 rather than the 1 used by the other two methods,
                        // so a handler can tell group completion apart from the others.
                        sendWhenAllAnswered(++answered[0], groupList.size(), updateHandler, 85);
                        return false;
                    }
                }));
            }catch (Exception e){
                Timber.d(e);
            }
        }
        // An empty group list sends completion with 85 right away; otherwise the last answer sends
        // it.
        sendWhenAllAnswered(0, groupList.size(), updateHandler, 85);
    }

    /**
     * Same flow for sentences, reporting completion with what = 1 like categories. A successful
     * insert is also logged.
     */
    public void insertSentences(List<SentenceList> sentenceList, Handler updateHandler) {
        int[] answered = {0};
        for(SentenceList item: sentenceList) {
            // Null texts become empty strings, while the sentence id and group id are passed
            // exactly as sent.
            Sentence sentence = new Sentence(item.getSentenceId(), item.getGroupId(), item.getBaseLangSentenceText() == null ? "" : item.getBaseLangSentenceText(), item.getForeignLangSentenceText() == null ? "" : item.getForeignLangSentenceText(), false, false);
            try{
                sentenceTask.getItem(item.getSentenceId(), new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // Only what = 1 carries a found sentence in obj; any other answer leads to
                        // an insert.
                        sentenceLocal = msg.what == 1 ? (Sentence) msg.obj : null;
                        if(sentenceLocal != null){
                            // Only "U" updates an existing sentence, and other non-null codes
                            // leave it unchanged.
                            switch (item.getCrud()){
                                case "U":
                                    sentenceTask.update(new Handler(new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {
                                            if(msg.what == -3){
                                                hasError = true;
                                            }
                                            return false;
                                        }
                                    }), sentence);
                                    break;
                                // A stored sentence marked "D" is left as it is.
                                case "D":

                                    break;
                            }
                        }else{
                            // No stored sentence with this id, so the server copy is inserted
                            // whatever its crud code.
                            sentenceTask.insert(new Handler(new Handler.Callback() {
                                @Override
                                public boolean handleMessage(Message msg) {
                                    // -3 sets hasError and 1 logs the inserted sentence from obj;
                                    // any other code is ignored.
                                    switch (msg.what){
                                        case -3:
                                            hasError = true;
                                            break;
                                        case 1:
                                            Timber.d("Sentence inserted: %s", msg.obj);
                                            break;
                                    }
                                    return false;
                                }
                            }), sentence);
                        }
                        // Counts the lookup answer, not the write; the third answer of a
                        // three-item list sends what = 1.
                        sendWhenAllAnswered(++answered[0], sentenceList.size(), updateHandler, 1);
                        return false;
                    }
                }));
            }catch (Exception e){
                Timber.d(e);
            }
        }
        // An empty sentence list sends completion at once; for any other list this call does
        // nothing.
        sendWhenAllAnswered(0, sentenceList.size(), updateHandler, 1);
    }
}
