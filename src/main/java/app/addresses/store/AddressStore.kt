package app.addresses.store

import com.jakewharton.rxrelay3.BehaviorRelay

/** The addresses kept for a wallet: [addressRelay] holds the address in use, [saved] the addresses stored. */
class AddressStore {
    val addressRelay: BehaviorRelay<String> = BehaviorRelay.create()
    val saved: BehaviorRelay<List<String>> = BehaviorRelay.createDefault(emptyList())
}
