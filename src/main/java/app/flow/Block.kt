package app.flow

/** A block of a [NodeState]: bound to a [BlockContext] for a copy, and snapshotted once bound. */
interface Block {
    fun bind(context: BlockContext): Block

    fun snapshot(): Block
}
