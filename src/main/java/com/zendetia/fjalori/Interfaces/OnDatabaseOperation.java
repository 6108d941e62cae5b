/*
 * Three click callbacks, for sentence, group and category, each taking one boolean flag.
 */
package com.zendetia.fjalori.Interfaces;

public interface OnDatabaseOperation {
    public void onSentenceClicked(boolean isInitiated);
    public void onGroupClicked(boolean isInitiated);
    public void onCategoryClicked(boolean isInitiated);
}
