/*
 * Room entity for a top-level category: paired base- and foreign-language titles and subtitles, a
 * checked flag, a favorite flag and a cover image string. SentenceGroup rows point at it through
 * IDCategory.
 */
package com.zendetia.fjalori.Database.Entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
class SentenceCategory {

    @PrimaryKey
    var IDCategory: Int = 0

    /**
     * Non-null Kotlin strings become NOT NULL columns, unlike the nullable text columns in
     * Sentence.
     */
    @ColumnInfo(name = "BaseLangText")
    var baseLangText: String = ""

    @ColumnInfo(name = "ForeignLangText")
    var foreignLangText: String = ""

    @ColumnInfo(name = "BaseLangSubText")
    var baseLangSubText:String= ""

    @ColumnInfo(name = "ForeignLangSubText")
    var foreignLangSubText:String= ""
    
    @ColumnInfo(name = "Checked")
    var isChecked:Boolean= false

    @ColumnInfo(name = "Favorite")
    var isFavorite:Boolean = false

    @ColumnInfo(name = "CoverImage")
    var coverImage:String = ""

    constructor() {

    }

    @Ignore
    constructor(IDCategory: Int, baseLangText: String, foreignLangText: String, baseLangSubText: String, foreignLangSubText: String, checked: Boolean, favorite: Boolean, coverImage: String) {
        this.IDCategory = IDCategory
        this.baseLangText = baseLangText
        this.foreignLangText = foreignLangText
        this.baseLangSubText = baseLangSubText
        this.foreignLangSubText = foreignLangSubText
        this.isChecked = checked
        this.isFavorite = favorite
        this.coverImage = coverImage
    }

}
