/*
 * Maps the server's JSON object that holds categoryList. Jackson fills categoryList from that key
 * and sends every other key through setAdditionalProperty into a map. When writing, it emits the
 * list (omitted when null) and then the extra keys at the top level.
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

/**
 * Wrapper for the categoryList array returned by the server.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "categoryList"
})
public class CategorySerializer {

    // Stays null when the key is absent, so check it before looping over it.
    @JsonProperty("categoryList")
    private List<CategoryList> categoryList = null;
    // Not a JSON key itself; it holds the unknown keys, so reading and then writing keeps them. A
    // key seen twice keeps its last value.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("categoryList")
    public List<CategoryList> getCategoryList() {
        return categoryList;
    }

    @JsonProperty("categoryList")
    public void setCategoryList(List<CategoryList> categoryList) {
        this.categoryList = categoryList;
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
