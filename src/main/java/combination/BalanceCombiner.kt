package combination

import java.util.AbstractMap

/**
 * Keyed entries as app.cardano.ListMerger.addTwoEntries builds them: [entry] pairs a [Hash] key with its [Input]
 * value, and the entries are collected in an [EntryList]. No line reads a member of a key or a value.
 */
object BalanceCombiner {
    interface Hash

    interface Input

    fun entry(key: Hash, value: Input): Map.Entry<Hash, Input> = AbstractMap.SimpleImmutableEntry(key, value)
}
