/*
 * Jackson bean for one sentence-group record from the server. It ties the group to a category
 * through CategoryId and keeps unknown keys in a side map. DbHelper.insertGroups turns each record
 * into a stored group and acts on its crud code.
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
 * Null fields are omitted on output, and the keys are written in the listed order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "GroupId",
        "CategoryId",
        "baseLangGroupText",
        "foreignLangGroupText",
        "crud"
})
public class GroupList {

    // Capitalised JSON key. DbHelper uses this id for the local lookup and for the stored row.
    @JsonProperty("GroupId")
    private Integer groupId;
    // Id of the owning category, which DbHelper passes into the stored group unchanged.
    @JsonProperty("CategoryId")
    private Integer categoryId;
    @JsonProperty("baseLangGroupText")
    private String baseLangGroupText;
    @JsonProperty("foreignLangGroupText")
    private String foreignLangGroupText;
    // DbHelper updates an existing group only for "U". If no stored group has this id, the record
    // is inserted whatever the code.
    @JsonProperty("crud")
    private String crud;
    // Keys without a named field land here, and @JsonIgnore keeps the map itself out of the
    // output.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("GroupId")
    public Integer getGroupId() {
        return groupId;
    }

    @JsonProperty("GroupId")
    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    @JsonProperty("CategoryId")
    public Integer getCategoryId() {
        return categoryId;
    }

    @JsonProperty("CategoryId")
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    @JsonProperty("baseLangGroupText")
    public String getBaseLangGroupText() {
        return baseLangGroupText;
    }

    @JsonProperty("baseLangGroupText")
    public void setBaseLangGroupText(String baseLangGroupText) {
        this.baseLangGroupText = baseLangGroupText;
    }

    @JsonProperty("foreignLangGroupText")
    public String getForeignLangGroupText() {
        return foreignLangGroupText;
    }

    @JsonProperty("foreignLangGroupText")
    public void setForeignLangGroupText(String foreignLangGroupText) {
        this.foreignLangGroupText = foreignLangGroupText;
    }

    @JsonProperty("crud")
    public String getCrud() {
        return crud;
    }

    @JsonProperty("crud")
    public void setCrud(String crud) {
        this.crud = crud;
    }

    // The live map's entries are written as extra top-level keys.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called once for each unmapped key read; a repeated key overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
