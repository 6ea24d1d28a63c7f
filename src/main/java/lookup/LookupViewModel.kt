package lookup

import com.jakewharton.rxrelay3.BehaviorRelay

/** A lookup screen: [source] keeps the latest lookup result (app.bits.WalletViewMapper kind 8 takes it as it is). */
class LookupViewModel {
    val source: BehaviorRelay<List<String>> = BehaviorRelay.create()

    /** Narrows the latest result to a typed query (app.analytics.CallbackAdapter kind 1). */
    val resolver = Resolver(source)

    /** The entries of [source]'s latest result that contain the query, ignoring case; none before any result. */
    class Resolver(private val source: BehaviorRelay<List<String>>) {
        fun resolve(query: String): List<String> =
            source.value.orEmpty().filter { it.contains(query.trim(), ignoreCase = true) }
    }
}
