package app.address

import app.wallet2.isValidAddress
import java.util.concurrent.Callable

/** Whether [address] is a valid Litecoin address. */
class AddressCheck(private val address: String, private val kind: Int) : Callable<Boolean> {
    override fun call(): Boolean = address.isValidAddress()
}
