package app.validation

import app.address.AddressValidation
import app.address.AddressValidator
import io.reactivex.rxjava3.functions.Function3

/** The address's validation from its format check, the network (test or not) and the address book. */
class ValidationCombiner(
    private val validator: AddressValidator,
    private val address: String,
) : Function3<Boolean, Boolean, List<String>, AddressValidation> {
    override fun apply(valid: Boolean, testnet: Boolean, addressBook: List<String>): AddressValidation =
        AddressValidation(address, valid, testnet, address in addressBook)
}
