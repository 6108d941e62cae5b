/*
 * The library's putQuery is missing; only custom attributes are kept.
 */
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Answers' SearchEvent: a search, described by the custom attributes put on it.
 */
public class SearchEvent {

    private final Map<String, String> customAttributes = new LinkedHashMap<>();

    public SearchEvent putCustomAttribute(String key, String value) {
        customAttributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return "search" + customAttributes;
    }
}
