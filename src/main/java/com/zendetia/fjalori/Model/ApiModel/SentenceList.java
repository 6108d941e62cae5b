/*
 * Jackson bean for one sentence record from the server. It is linked to its group by GroupId and
 * keeps unknown keys in a side map. DbHelper.insertSentences turns each record into a stored
 * sentence and uses its crud code to choose between update and insert.
 */
package com.zendetia.fjalori.Model.ApiModel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Null fields are not written, and the keys that are written follow the listed order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "SentenceId",
        "GroupId",
        "baseLangSentenceText",
        "foreignLangSentenceText",
        "crud"
})
public class SentenceList {

    // Capitalised JSON key. DbHelper looks up and stores the sentence under this id.
    @JsonProperty("SentenceId")
    private Integer sentenceId;
    // Id of the owning group, which is passed unchanged into the stored sentence.
    @JsonProperty("GroupId")
    private Integer groupId;
    // DbHelper stores a null value of either text field as an empty string.
    @JsonProperty("baseLangSentenceText")
    private String baseLangSentenceText;
    @JsonProperty("foreignLangSentenceText")
    private String foreignLangSentenceText;
    // Only "U" makes DbHelper update an existing sentence. A sentence with no stored row is
    // inserted whatever this code is.
    @JsonProperty("crud")
    private String crud;
    // Receives every key that has no named field, and is itself never read or written as a key.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("SentenceId")
    public Integer getSentenceId() {
        return sentenceId;
    }

    @JsonProperty("SentenceId")
    public void setSentenceId(Integer sentenceId) {
        this.sentenceId = sentenceId;
    }

    @JsonProperty("GroupId")
    public Integer getGroupId() {
        return groupId;
    }

    @JsonProperty("GroupId")
    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    @JsonProperty("baseLangSentenceText")
    public String getBaseLangSentenceText() {
        return baseLangSentenceText;
    }

    @JsonProperty("baseLangSentenceText")
    public void setBaseLangSentenceText(String baseLangSentenceText) {
        this.baseLangSentenceText = baseLangSentenceText;
    }

    @JsonProperty("foreignLangSentenceText")
    public String getForeignLangSentenceText() {
        return foreignLangSentenceText;
    }

    @JsonProperty("foreignLangSentenceText")
    public void setForeignLangSentenceText(String foreignLangSentenceText) {
        this.foreignLangSentenceText = foreignLangSentenceText;
    }

    @JsonProperty("crud")
    public String getCrud() {
        return crud;
    }

    @JsonProperty("crud")
    public void setCrud(String crud) {
        this.crud = crud;
    }

    // Entries of the live map are written as top-level keys.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called once for each unmapped key while reading; for a repeated key, the last value wins.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
