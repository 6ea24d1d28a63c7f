/*
 * Error consumer that discards any throwable it receives without acting on it.
 */
package app.market.assetnetwork

import functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
	override fun accept(throwable: Throwable) {
	}
}
