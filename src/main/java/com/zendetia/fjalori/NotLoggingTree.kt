/*
 * Planting this tree makes each Timber call end without output, throwables included.
 */
package com.zendetia.fjalori

import timber.log.Timber

/**
 * Timber tree that drops every log line.
 */
class NotLoggingTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
