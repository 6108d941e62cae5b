/*
 * Declares an empty public class with no fields or methods.
 */
package com.zendetia.fjalori.Adapters;

public class AdapterExpandableSmart {
}
