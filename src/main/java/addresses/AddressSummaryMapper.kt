/*
 * Flattens a chain-to-addresses map into one shareable string. For example, chainWrapper "|",
 * lists [a, b] and [c] and suffix "!" give "|a, b|, |c|!".
 */
package addresses

import addressmodel.ChainAddresses
import io.reactivex.rxjava3.functions.Function

object AddressSummaryMapper : Function<ChainAddresses, String> {
    override fun apply(t: ChainAddresses): String {
        val addresses = t.addresses
        return addresses
            .keys
            .map { chain ->
                addresses[chain]?.joinToString(
                    prefix = t.chainWrapper,
                    postfix = t.chainWrapper
                ).orEmpty()
            }
            .joinToString(postfix = t.suffix)
    }
}
