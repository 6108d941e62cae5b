/*
 * Holds four string codes as compile-time constants, one per named screen.
 */
package com.zendetia.fjalori.Utilities

class ActivityTagNumber {
    companion object {
        const val DASHBOARD = "1"
        const val CATEGORIES = "2"
        const val SEARCH = "3"
        const val GROUPS_SENTENCES = "4"
    }
}
