/*
 * Casts each received pair's parts to UiEvent and Outcome.Empty, and does nothing more with them.
 */
package app.navigation

import app.event.UiEvent
import app.model2.Outcome

object EmptyPairConsumer : mn.e_2<Any> {
    override fun accept(function: Any) {
        val (event, outcome) = function as Pair<*, *>
        event as UiEvent
        outcome as Outcome.Empty
    }
}
