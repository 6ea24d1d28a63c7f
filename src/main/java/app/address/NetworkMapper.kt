package app.address

import io.reactivex.rxjava3.functions.Function

/** Hands the network on as it is. */
object NetworkMapper : Function<String, String> {
    override fun apply(network: String): String = network
}
