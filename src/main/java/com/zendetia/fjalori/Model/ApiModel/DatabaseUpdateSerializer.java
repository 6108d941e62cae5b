/*
 * Jackson bean for a database version check: a version number and an update flag. Any extra keys
 * are kept in a side map and written back out.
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
 * Both fields start out non-null, so they are always written unless someone sets them to null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "dbVersionNumber",
        "needsUpdate"
})
public class DatabaseUpdateSerializer {

    // The default stays when the key is missing from the input. A reply without the flag therefore
    // keeps needsUpdate true and version 0.0.
    @JsonProperty("dbVersionNumber")
    private Double dbVersionNumber = 0.0d;
    @JsonProperty("needsUpdate")
    private Boolean needsUpdate = true;
    // Collects keys other than the two named ones, and writes them back at top level.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("dbVersionNumber")
    public Double getDbVersionNumber() {
        return dbVersionNumber;
    }

    @JsonProperty("dbVersionNumber")
    public void setDbVersionNumber(Double dbVersionNumber) {
        this.dbVersionNumber = dbVersionNumber;
    }

    @JsonProperty("needsUpdate")
    public Boolean getNeedsUpdate() {
        return needsUpdate;
    }

    @JsonProperty("needsUpdate")
    public void setNeedsUpdate(Boolean needsUpdate) {
        this.needsUpdate = needsUpdate;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
