/*
 * Room queries over SentenceGroup rows: lists by parent category or favorite flag, a lookup by
 * IDGroup, and insert, update and delete.
 */
package com.zendetia.fjalori.Database.DAO

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.zendetia.fjalori.Database.Entity.SentenceGroup

@Dao
interface SentenceGroupDao {

    @get:Query("SELECT * FROM SentenceGroup")
    val all: List<SentenceGroup>

    @Query("SELECT * FROM SentenceGroup WHERE IDCategory = :IDCategory ")
    fun getAllForCategory(IDCategory: Int): List<SentenceGroup>

    @Query("SELECT * FROM SentenceGroup WHERE Favorite = :favorite ")
    fun getFavoriteGroups(favorite: Boolean): List<SentenceGroup>

    @Insert
    fun insert(sentenceGroup: SentenceGroup)

    @Insert
    fun insertList(groups: List<SentenceGroup>)

    @Query("SELECT * FROM SentenceGroup WHERE IDGroup = :id")
    fun getGroup(id: Int): SentenceGroup

    /**
     * Only the Favorite column changes. An IDGroup with no matching row updates nothing and raises
     * no error.
     */
    @Query("UPDATE SentenceGroup SET Favorite = :favorite WHERE IDGroup = :IDGroup ")
    fun updateFavorite(IDGroup: Int, favorite: Boolean)

    @Update
    fun update(sentenceGroup: SentenceGroup)

    /**
     * Room deletes by IDGroup. Because Room turns on foreign key checks for this schema, a group
     * that still has Sentence rows cannot be removed.
     */
    @Delete
    fun delete(sentenceGroup: SentenceGroup)

}
