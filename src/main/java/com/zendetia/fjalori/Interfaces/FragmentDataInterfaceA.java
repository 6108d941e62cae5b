/*
 * Class with two package-private empty methods that take the same lists as FragmentDataInterface;
 * it does not implement that interface, and both methods do nothing unless a subclass overrides
 * them.
 */
package com.zendetia.fjalori.Interfaces;

import com.zendetia.fjalori.Database.Entity.Sentence;
import com.zendetia.fjalori.Database.Entity.SentenceGroup;

import java.util.List;

public class FragmentDataInterfaceA {
    void sentenceChanged(List<Sentence> sentences) {};
    void groupChanged(List<SentenceGroup> groups) {};
}
