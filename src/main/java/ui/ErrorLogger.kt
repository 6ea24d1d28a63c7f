/*
 * Handles any Throwable by printing its stack trace to standard error.
 */
package ui

import io.reactivex.rxjava3.functions.Consumer as e_2

internal object ErrorLogger : e_2<Throwable> {
    override fun accept(t: Throwable) = t.printStackTrace()
}
