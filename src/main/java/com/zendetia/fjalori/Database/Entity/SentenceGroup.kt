/*
 * Room entity for a group of sentences inside a category, linked to SentenceCategory by
 * IDCategory. It also carries two in-memory fields, a category name and the group's sentences,
 * which a caller fills; queries leave them at their defaults.
 */
package com.zendetia.fjalori.Database.Entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A group's IDCategory must already exist in SentenceCategory, and a category that still has
 * groups cannot be deleted.
 */
@Entity(foreignKeys = arrayOf(ForeignKey(
        entity = SentenceCategory::class,
        parentColumns = arrayOf("IDCategory"),
        childColumns = arrayOf("IDCategory"))))
class SentenceGroup {
    @PrimaryKey
    @ColumnInfo(name = "IDGroup")
    var IDGroup: Int = 0

    @ColumnInfo(name = "IDCategory")
    var IDCategory: Int = 0

    @ColumnInfo(name = "BaseLangText")
    var baseLangText: String = ""

    @ColumnInfo(name = "ForeignLangText")
    var foreignLangText: String = ""
    
    @ColumnInfo(name = "Checked")
    var isChecked:Boolean= false

    @ColumnInfo(name = "Favorite")
    var isFavorite:Boolean = false

    @Ignore
    var categoryName: String = ""

    // Room reads and writes only the annotated columns, so this list is empty after getGroup or
    // getAllForCategory.
    @Ignore
    var sentenceList: List<Sentence> = ArrayList()

    constructor() {

    }

    @Ignore
    constructor(IDGroup: Int, IDCategory: Int, baseLangText: String, foreignLangText: String, checked: Boolean, favorite: Boolean, categoryName: String, sentenceList: List<Sentence>) {
        this.IDGroup = IDGroup
        this.IDCategory = IDCategory
        this.baseLangText = baseLangText
        this.foreignLangText = foreignLangText
        this.isChecked = checked
        this.isFavorite = favorite
        this.categoryName = categoryName
        this.sentenceList = sentenceList
    }

    // Same as the constructor above but without categoryName, which stays empty.
    @Ignore
    constructor(IDGroup: Int, IDCategory: Int, baseLangText: String, foreignLangText: String, checked: Boolean, favorite: Boolean, sentenceList: List<Sentence>) {
        this.IDGroup = IDGroup
        this.IDCategory = IDCategory
        this.baseLangText = baseLangText
        this.foreignLangText = foreignLangText
        this.isChecked = checked
        this.isFavorite = favorite
        this.sentenceList = sentenceList
    }
}
