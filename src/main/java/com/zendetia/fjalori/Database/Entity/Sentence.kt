/*
 * Room entity for one sentence pair, tied through IDGroup to a SentenceGroup row. Only the
 * annotated columns are stored; the two ignored label fields live in memory only.
 */
package com.zendetia.fjalori.Database.Entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A Sentence insert fails unless its IDGroup already exists in SentenceGroup, so groups must be
 * written before their sentences.
 */
@Entity(foreignKeys = arrayOf(ForeignKey(
        entity = SentenceGroup::class,
        parentColumns = arrayOf("IDGroup"),
        childColumns = arrayOf("IDGroup"))))
class Sentence {
    @PrimaryKey
    var IDSentence: Int = 0

    // This is a Long while the parent key is an Int. Both map to an INTEGER column, so the
    // reference still matches.
    @ColumnInfo(name = "IDGroup")
    var IDGroup: Long = 0

    @ColumnInfo(name = "BaseLangText")
    var baseLangText: String? = null

    @ColumnInfo(name = "ForeignLangText")
    var foreignLangText: String? = null

    @ColumnInfo(name = "Checked")
    var isChecked:Boolean= false

    @ColumnInfo(name = "Favorite")
    var isFavorite:Boolean = false

    @Ignore
    var groupText: String? = null

    @Ignore
    var categoryText: String? = null

    constructor() {

    }

    @Ignore
    constructor(IDSentence: Int, IDGroup: Long, baseLangText: String?, foreignLangText: String?, checked: Boolean, favorite: Boolean) {
        this.IDSentence = IDSentence
        this.IDGroup = IDGroup
        this.baseLangText = baseLangText
        this.foreignLangText = foreignLangText
        this.isChecked = checked
        this.isFavorite = favorite
    }
}
