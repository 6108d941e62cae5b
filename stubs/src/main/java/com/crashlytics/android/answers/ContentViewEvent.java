/*
 * Only putContentName exists here; the library's event takes more attributes.
 */
package com.crashlytics.android.answers;

/**
 * Stand-in for Answers' ContentViewEvent: the name of the screen or content that was shown.
 */
public class ContentViewEvent {

    private String contentName;

    public ContentViewEvent putContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    @Override
    public String toString() {
        return "contentView{contentName=" + contentName + "}";
    }
}
