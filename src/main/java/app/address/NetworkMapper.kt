package app.address

import io.reactivex.rxjava3.functions.Function

/** Whether the network named is the test network. */
object NetworkMapper : Function<String, Boolean> {
    override fun apply(network: String): Boolean = network == AddressSettings.TESTNET
}
