package combination

/** The entries of [BalanceCombiner], in the order they are added (app.cardano.ListMerger.addTwoEntries). */
class EntryList : ArrayList<Map.Entry<BalanceCombiner.Hash, BalanceCombiner.Input>>()
