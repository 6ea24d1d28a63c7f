/*
 * Matches only header rows of a fee list, ignoring the list and the position.
 */
package app.fee

import app.state.FeeListState

class FilterPredicate : (Any?, List<*>, Int) -> Boolean {

    override fun invoke(item: Any?, list: List<*>, position: Int): Boolean {
        return item is FeeListState.HeaderState
    }
}
