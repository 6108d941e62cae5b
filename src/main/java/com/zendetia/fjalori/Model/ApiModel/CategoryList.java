/*
 * Jackson bean for one category record sent by the server. Its named keys map to typed fields, and
 * every other key goes into a side map that is written back out, so a read-then-write round trip
 * keeps unknown keys. DbHelper.insertCategories turns each record into a stored category and uses
 * its crud code to choose between update and insert.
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
 * Null fields are left out when the bean is written, so an unset field never appears as a null
 * key. The order list fixes the order in which the keys are written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "CategoryId",
        "baseLangCategoryText",
        "foreignLangCategoryText",
        "baseLangSubCategoryText",
        "foreignLangSubCategoryText",
        "crud",
        "image"
})
public class CategoryList {

    // The JSON key starts with a capital letter and the field does not; the annotation maps one to
    // the other. DbHelper uses this id both for the local lookup and as the stored row's id.
    @JsonProperty("CategoryId")
    private Integer categoryId;
    @JsonProperty("baseLangCategoryText")
    private String baseLangCategoryText;
    @JsonProperty("foreignLangCategoryText")
    private String foreignLangCategoryText;
    @JsonProperty("baseLangSubCategoryText")
    private String baseLangSubCategoryText;
    @JsonProperty("foreignLangSubCategoryText")
    private String foreignLangSubCategoryText;
    // Change code. DbHelper updates an existing row only when this is "U", and inserts the record
    // whenever no stored row has its id, whatever the code.
    @JsonProperty("crud")
    private String crud;
    // May be absent. DbHelper stores a null image as an empty string, as it also does for the four
    // text fields.
    @JsonProperty("image")
    private String image;
    // Holds every key not mapped above. @JsonIgnore stops the map from being read or written as a
    // key of its own.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("CategoryId")
    public Integer getCategoryId() {
        return categoryId;
    }

    @JsonProperty("CategoryId")
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    @JsonProperty("baseLangCategoryText")
    public String getBaseLangCategoryText() {
        return baseLangCategoryText;
    }

    @JsonProperty("baseLangCategoryText")
    public void setBaseLangCategoryText(String baseLangCategoryText) {
        this.baseLangCategoryText = baseLangCategoryText;
    }

    @JsonProperty("foreignLangCategoryText")
    public String getForeignLangCategoryText() {
        return foreignLangCategoryText;
    }

    @JsonProperty("foreignLangCategoryText")
    public void setForeignLangCategoryText(String foreignLangCategoryText) {
        this.foreignLangCategoryText = foreignLangCategoryText;
    }

    @JsonProperty("baseLangSubCategoryText")
    public String getBaseLangSubCategoryText() {
        return baseLangSubCategoryText;
    }

    @JsonProperty("baseLangSubCategoryText")
    public void setBaseLangSubCategoryText(String baseLangSubCategoryText) {
        this.baseLangSubCategoryText = baseLangSubCategoryText;
    }

    @JsonProperty("foreignLangSubCategoryText")
    public String getForeignLangSubCategoryText() {
        return foreignLangSubCategoryText;
    }

    @JsonProperty("foreignLangSubCategoryText")
    public void setForeignLangSubCategoryText(String foreignLangSubCategoryText) {
        this.foreignLangSubCategoryText = foreignLangSubCategoryText;
    }

    @JsonProperty("crud")
    public String getCrud() {
        return crud;
    }

    @JsonProperty("crud")
    public void setCrud(String crud) {
        this.crud = crud;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("image")
    public void setImage(String image) {
        this.image = image;
    }

    // Returns the live map, and its entries are written as top-level keys next to the named ones.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called once for each unmapped key while reading; if a key repeats, the last value read is
    // kept.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
