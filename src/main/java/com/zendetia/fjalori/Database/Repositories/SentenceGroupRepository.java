/*
 * Asynchronous requests for sentence groups; results arrive later as Messages on the given
 * Handler, and the list read takes an id argument.
 */
package com.zendetia.fjalori.Database.Repositories;

import android.os.Handler;

import com.zendetia.fjalori.Database.Entity.SentenceGroup;

public interface SentenceGroupRepository {
    void insert(Handler handler, SentenceGroup obj);
    void update(Handler handler,SentenceGroup obj);
    void getItem(int id, Handler handler);
    void getAsList(int id,Handler handler);
    void getFavoritesAsList(Handler handler);
}
