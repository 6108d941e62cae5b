/*
 * Asynchronous requests for sentences, each reporting its outcome later as a Message posted to the
 * supplied Handler.
 */
package com.zendetia.fjalori.Database.Repositories;

import android.os.Handler;

import com.zendetia.fjalori.Database.Entity.Sentence;

public interface SentenceRepository {
    void insert(Handler handler, Sentence obj);
    void update(Handler handler,Sentence obj);
    void getItem(int id, Handler handler);
    void getAsList(Handler handler);
    void getFavoritesAsList(Handler handler);
}
