/*
 * Room database declaration that ties the three entity tables together and exposes one DAO per
 * table; Room generates the concrete class.
 */
package com.zendetia.fjalori.Database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.zendetia.fjalori.Database.DAO.SentenceCategoryDao
import com.zendetia.fjalori.Database.DAO.SentenceDao
import com.zendetia.fjalori.Database.DAO.SentenceGroupDao
import com.zendetia.fjalori.Database.Entity.Sentence
import com.zendetia.fjalori.Database.Entity.SentenceCategory
import com.zendetia.fjalori.Database.Entity.SentenceGroup

/**
 * Changing the schema of any of these entities requires a higher version here; otherwise Room
 * fails its integrity check when it opens an existing database.
 */
@Database(entities = [SentenceCategory::class, SentenceGroup::class, Sentence::class], version = 1)
abstract class FjaloriDatabase : RoomDatabase() {
    //Data Access Objects
    abstract fun categoryDao(): SentenceCategoryDao
    abstract fun groupDao(): SentenceGroupDao
    abstract fun sentenceDao(): SentenceDao
}
