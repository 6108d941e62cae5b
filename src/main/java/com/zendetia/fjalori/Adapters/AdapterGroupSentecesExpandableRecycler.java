/*
 * Declares an empty class with no fields or methods.
 */
package com.zendetia.fjalori.Adapters;

public class AdapterGroupSentecesExpandableRecycler {
}
