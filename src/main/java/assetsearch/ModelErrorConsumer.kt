package assetsearch

import io.reactivex.rxjava3.functions.Consumer

/**
 * Swallows errors from model building, ending that stream silently.
 */
object ModelErrorConsumer : Consumer<Throwable> {
    override fun accept(p0: Throwable) {}
}
