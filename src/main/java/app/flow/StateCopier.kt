package app.flow

/** Copies a [State] for a new use, reusing the given one where it is compatible (ChainFilter). */
interface StateCopier {
    fun copyState(n: State?): State
}
