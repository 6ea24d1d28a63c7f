/*
 * A function that ignores its Context and returns an empty list.
 */
package app.datastore

import android.content.Context

internal object ContextNoOpAction : (Context) -> List<Nothing> {
    override fun invoke(p0: Context): List<Nothing> = emptyList()
}
