package app.address

import app.state.StateHolder
import io.reactivex.rxjava3.core.Observable

/** Validates the address typed on the send screen against its settings: the network and the address book. */
class AddressValidator(val settings: AddressSettings) {
    /** A validator over new settings (no network chosen yet, an empty address book), as the send-screen factory makes one. */
    constructor() : this(AddressSettings())
}

/** The settings an address is checked against: the chosen network and the address book's addresses. */
class AddressSettings {
    val network: StateHolder<String> = StateHolder.create()
    val addressBook: StateHolder<List<String>> = StateHolder.createDefault(emptyList())

    fun networkChanges(): Observable<String> = network.hide()

    fun addressBookChanges(): Observable<List<String>> = addressBook.hide()
}

/** The result of an address validation. */
data class AddressValidation(val address: String, val valid: Boolean, val network: String, val inAddressBook: Boolean)
