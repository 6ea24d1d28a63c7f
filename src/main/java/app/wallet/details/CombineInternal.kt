@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.wallet.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal as libraryCombineInternal

/**
 * The coroutines library's internal combineInternal (kotlinx.coroutines.flow.internal) as CombineFlow calls it: reached
 * from outside the library, a lambda handed to it straight is not typed as a suspending one, so [transform] is handed
 * on through this typed parameter.
 */
internal suspend fun <R, T> FlowCollector<R>.combineInternal(
    flows: Array<out Flow<T>>,
    arrayFactory: () -> Array<T?>?,
    transform: suspend FlowCollector<R>.(Array<T>) -> Unit,
) = libraryCombineInternal(flows, arrayFactory, transform)
