/*
 * Callback contract that receives a new list of sentences, or a new list of sentence groups, when
 * either one changes.
 */
package com.zendetia.fjalori.Interfaces;

import com.zendetia.fjalori.Database.Entity.Sentence;
import com.zendetia.fjalori.Database.Entity.SentenceGroup;

import java.util.List;

public interface FragmentDataInterface {
    public void sentenceChanged(List<Sentence> sentences);
    public void groupChanged(List<SentenceGroup> groups);
}
