/*
 * Swallows errors of the query-change stream; no more rebuilds follow.
 */
package assetsearch

import io.reactivex.rxjava3.functions.Consumer

object SelectionErrorConsumer : Consumer<Throwable> {
    override fun accept(p0: Throwable) {}
}
