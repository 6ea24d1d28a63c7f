/*
 * Swallows errors of the search-state stream; that stream then stops.
 */
package assetsearch

import io.reactivex.rxjava3.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
    }
}
