/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.zendetia.fjalori.Adapters.ExpandableComponents;

public class SentenceChildView {
}
