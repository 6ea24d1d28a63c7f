/*
 * Swallows errors of the picked-id stream; that stream then stops.
 */
package assetsearch

import io.reactivex.rxjava3.functions.Consumer

object ItemErrorConsumer : Consumer<Throwable> {
    override fun accept(p0: Throwable) {}
}
