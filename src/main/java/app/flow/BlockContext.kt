package app.flow

/** The context a [Block] is bound to when a [NodeState] is copied (held by the copier's holder). */
interface BlockContext
