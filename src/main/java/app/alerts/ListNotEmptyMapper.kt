/*
 * Maps a list to a selector state that is true only when the list has items.
 */
package app.alerts

import io.reactivex.rxjava3.functions.Function

object ListNotEmptyMapper : Function<List<*>, AlertTypeSelectorState> {
    override fun apply(list: List<*>): AlertTypeSelectorState {
        return AlertTypeSelectorState(list.isNotEmpty())
    }
}
