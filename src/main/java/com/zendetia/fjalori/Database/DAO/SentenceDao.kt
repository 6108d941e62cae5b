/*
 * Room queries over Sentence rows: lists by group or favorite flag, one page of a text search, a
 * lookup by IDSentence, and writes keyed on the primary key.
 */
package com.zendetia.fjalori.Database.DAO

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.zendetia.fjalori.Database.Entity.Sentence

@Dao
interface SentenceDao {

    @get:Query("SELECT * FROM Sentence")
    val all: List<Sentence>

    @Query("SELECT * FROM Sentence WHERE IDGroup = :IDGroup ")
    fun getAllForGroup(IDGroup: Int): List<Sentence>

    /**
     * One pattern is matched against both text columns, so the caller must add any wildcards.
     * pageIndex goes straight into OFFSET as a row count, so pageSize 20 with pageIndex 40 returns
     * matches 41 to 60.
     */
    @Query("SELECT * FROM Sentence WHERE BaseLangText LIKE :param OR ForeignLangText LIKE :param LIMIT :pageSize OFFSET :pageIndex")
    fun searchAll(pageSize: Int, pageIndex:Int, param: String): List<Sentence>

    @Query("SELECT * FROM Sentence WHERE Favorite = :favorite ")
    fun getFavoriteSentences(favorite: Boolean): List<Sentence>

    @Insert
    fun insert(sentence: Sentence)

    @Insert
    fun insertList(sentences: List<Sentence>)

    @Query("SELECT * FROM Sentence WHERE IDSentence = :id")
    fun getSentence(id: Int): Sentence

    @Query("UPDATE Sentence SET Favorite = :favorite WHERE IDSentence = :IDSentence ")
    fun updateFavorite(IDSentence: Int, favorite: Boolean)

    @Update
    fun update(sentence: Sentence)

    @Delete
    fun delete(sentence: Sentence)

}
