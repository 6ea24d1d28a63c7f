package lookup

import com.jakewharton.rxrelay3.BehaviorRelay

/** A lookup screen: [source] keeps the latest lookup result (app.bits.WalletViewMapper kind 8 takes it as it is). */
class LookupViewModel {
    val source: BehaviorRelay<List<String>> = BehaviorRelay.create()
}
