/*
 * Holds an exam topic's nullable id, base-language and foreign-language texts and a description,
 * all reassignable after construction.
 */
package com.zendetia.fjalori.Model

class ExamTopic(topicId: Long?, topicTextBaseLang: String, topicTextForeignLang: String, topicDescription: String) {

    var topicId: Long? = null
    var topicTextBaseLang = ""
    var topicTextForeignLang = ""
    var topicDescription = ""

    /**
     * The constructor takes plain parameters rather than properties, so init copies each one into
     * its matching property.
     */
    init {
        this.topicId = topicId
        this.topicTextBaseLang = topicTextBaseLang
        this.topicTextForeignLang = topicTextForeignLang
        this.topicDescription = topicDescription
    }

}
