/*
 * Suspend-callable wrapper that passes a nullable Boolean, null included, to a StateHolder.
 */
package app.settings4

import relay.StateHolder

class BooleanConsumerReference(private val stateHolder: StateHolder<Boolean?>) {
	suspend operator fun invoke(value: Boolean?) {
		stateHolder.accept(value)
	}
}
