package app.addresses.store

import io.reactivex.rxjava3.functions.Action

/** Stores the imported addresses (their text) after the ones kept, each once. */
class SaveAddressesAction(private val store: AddressStore, private val addresses: List<*>) : Action {
    override fun run() {
        store.saved.accept((store.saved.value.orEmpty() + addresses.map { it.toString() }).distinct())
    }
}
