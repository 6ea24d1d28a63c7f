/*
 * Models a chain as either holding a data list or being empty, both tagged with its Direction.
 */
package app.chainstate

import app.mapping2.Direction

sealed class ChainState(open val chain: Direction) {
    data class Data(
        val dataList: ArrayList<*>,
        override val chain: Direction
    ) : ChainState(chain)
    data class EmptyState(override val chain: Direction) : ChainState(chain)
}
