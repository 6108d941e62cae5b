/*
 * Asynchronous requests for sentence categories: each method returns nothing and reports its
 * result later as a Message to the given Handler.
 */
package com.zendetia.fjalori.Database.Repositories;

import android.os.Handler;

import com.zendetia.fjalori.Database.Entity.SentenceCategory;

public interface SentenceCategoryRepository {
    void insert(Handler handler, SentenceCategory obj);
    void update(Handler handler,SentenceCategory obj);
    void getItem(int id, Handler handler);
    void getAsList(Handler handler);
    void getFavoritesAsList(Handler handler);
}
