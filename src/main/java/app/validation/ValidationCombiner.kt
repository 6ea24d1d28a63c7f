package app.validation

import app.address.AddressValidation
import app.address.AddressValidator
import io.reactivex.rxjava3.functions.Function3

/** The address's validation from its format check, the network and the address book. */
class ValidationCombiner(
    private val validator: AddressValidator,
    private val address: String,
) : Function3<Boolean, String, List<String>, AddressValidation> {
    override fun apply(valid: Boolean, network: String, addressBook: List<String>): AddressValidation =
        AddressValidation(address, valid, network, address in addressBook)
}
