/*
 * Jackson wrapper for a server reply that carries sentence records under sentenceList. It keeps
 * any unknown top-level keys in a side map.
 */
package com.zendetia.fjalori.Model.ApiModel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "sentenceList"
})
public class SentencesSerializer {

    // Null until set, so the key is left out of output. A reply without the key leaves this null
    // rather than an empty list.
    @JsonProperty("sentenceList")
    private List<SentenceList> sentenceList = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Returns null if the reply had no sentenceList, and DbHelper.insertSentences iterates
    // whatever it is given without a check.
    @JsonProperty("sentenceList")
    public List<SentenceList> getSentenceList() {
        return sentenceList;
    }

    @JsonProperty("sentenceList")
    public void setSentenceList(List<SentenceList> sentenceList) {
        this.sentenceList = sentenceList;
    }

    // Extra top-level keys from the reply, which are written back out next to sentenceList.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
