package app.flow

/**
 * A node's state: its [blocks] bound to a context, a [snapshot][Block.snapshot] of each, the
 * optional [head] block, the node length and a count of [pending] reuses (ChainFilter.copyState).
 */
class NodeState : State {
    var pending: Int = 0
    var head: Block? = null
    var blocks: Array<Block?>? = null
    var nodeLength: Int = 0
    var snapshots: Array<Block?>? = null
}
