package com.zendetia.fjalori.Utilities

/**
 * Keys used for Firebase data
 */
class FirebaseKeys {
    companion object {
        /**
         * Same string as IntentKeys.CATEGORY_ID; change both together if they must agree.
         */
        const val CATEGORY_ID = "categoryId"
        const val ACTIVITY_TO_OPEN = "activityToOpen"
    }
}
