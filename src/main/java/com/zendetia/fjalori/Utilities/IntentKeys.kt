/*
 * String keys, as compile-time constants, for a category's type and id.
 */
package com.zendetia.fjalori.Utilities

class IntentKeys {
    companion object {
        const val CATEGORY_TYPE = "category_Type"
        const val CATEGORY_ID  = "categoryId"
    }
}
