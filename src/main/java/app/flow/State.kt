package app.flow

/** A state a [StateCopier] copies or reuses ([NodeState]). */
interface State
