/*
 * Room access to the SentenceCategory table: it reads the whole table or rows filtered by the
 * favorite flag, looks up one row by IDCategory, and inserts, updates or deletes rows matched on
 * the primary key. None of the methods are suspend or observable, so Room runs each one on the
 * calling thread and rejects main-thread calls unless the database builder allows them.
 */
package com.zendetia.fjalori.Database.DAO

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.zendetia.fjalori.Database.Entity.SentenceCategory

@Dao
interface SentenceCategoryDao {

    @get:Query("SELECT * FROM SentenceCategory")
    val all: List<SentenceCategory>

    @Query("SELECT * FROM SentenceCategory WHERE Favorite = :favorite ")
    fun getFavoriteCategories(favorite: Boolean): List<SentenceCategory>

    @Insert
    fun insert(sentenceCategory: SentenceCategory)

    /**
     * A duplicate IDCategory aborts the insert with a constraint error, and Room runs the whole
     * list in one transaction, so none of it is kept.
     */
    @Insert
    fun insertList(categories: List<SentenceCategory>)

    @Query("SELECT * FROM SentenceCategory WHERE IDCategory = :id")
    fun getCategory(id: Int): SentenceCategory

    @Query("UPDATE SentenceCategory SET Favorite = :favorite WHERE IDCategory = :IDCategory ")
    fun updateFavorite(IDCategory: Int, favorite: Boolean)

    @Update
    fun update(sentenceCategory: SentenceCategory)

    @Delete
    fun delete(sentenceCategory: SentenceCategory)

}
