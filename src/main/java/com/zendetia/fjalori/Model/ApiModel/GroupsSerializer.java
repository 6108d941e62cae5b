/*
 * Jackson wrapper for a server reply that carries a list of group records under groupList. Unknown
 * top-level keys are kept in a side map.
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
        "groupList"
})
public class GroupsSerializer {

    // Starts null, so under NON_NULL the key is omitted until a list is set. A reply without the
    // key leaves the field null, not empty.
    @JsonProperty("groupList")
    private List<GroupList> groupList = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // May return null when the reply had no groupList, so check before iterating;
    // DbHelper.insertGroups iterates the list directly.
    @JsonProperty("groupList")
    public List<GroupList> getGroupList() {
        return groupList;
    }

    @JsonProperty("groupList")
    public void setGroupList(List<GroupList> groupList) {
        this.groupList = groupList;
    }

    // Extra top-level keys from the reply, which are written back out alongside groupList.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
