package sync

import io.reactivex.rxjava3.functions.BiFunction

/** Combines restored entries and details into the state [sync] starts from (app.flow.ChainFilter kind 2). */
class EntriesCombiner(val sync: WalletSync) : BiFunction<List<Any>, Any, Any> {
    override fun apply(t1: List<Any>, t2: Any): Any = sync.combine(t1, t2)
}
