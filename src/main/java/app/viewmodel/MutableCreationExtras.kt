/*
 * Starts as a copy of every entry in initialExtras.
 */
package app.viewmodel

internal class MutableCreationExtras constructor(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        extras.putAll(initialExtras.extras)
    }
}
