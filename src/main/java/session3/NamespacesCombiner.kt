/*
 * Builds the session namespace map for an approval as an RxJava Function4, so it can combine the
 * latest EVM address, EVM chain ids, Solana chains and Solana address. The result always has
 * exactly two keys, "eip155" and "solana". EVM chains and accounts are derived by formatting each
 * chain id, while Solana accounts are built by appending the address to each chain string.
 */
package session3

import com.reown.walletkit.client.Wallet.Model.Namespace.Session as b_3
import io.reactivex.rxjava3.functions.Function4 as g_2

object NamespacesCombiner : g_2<
    String,
    List<Long>,
    List<String>,
    String,
    Map<String, b_3>,
> {
    override fun apply(
        evmAddress: String,
        evmChains: List<Long>,
        solanaChains: List<String>,
        solanaAddress: String,
    ): Map<String, b_3> {
        // Keys are "eip155:<chainId>:<address>" accounts, values are "eip155:<chainId>" chains.
        val availableEvmChains: Map<String, String> =
            evmChains.associateBy(
                { String.format("eip155:%s:%s", it, evmAddress) },
                {
                    String.format(
                        "eip155:%s",
                        it,
                    )
                },
            )

        // associateBy keeps one entry per account key, so duplicate chain ids collapse. For
        // example, ids [1, 137] with address A give accounts eip155:1:A and eip155:137:A and
        // chains eip155:1 and eip155:137. A Solana chain S gives account S:address.
        val namespaces: Map<String, b_3> =
            mapOf(
                "eip155" to b_3(
                    chains = availableEvmChains.values.toList(),
                    accounts = availableEvmChains.keys.toList(),
                    methods = Web3Gateways.methods,
                    events = Web3Gateways.events,
                ),
                "solana" to b_3(
                    chains = solanaChains,
                    accounts = solanaChains.map { "$it:$solanaAddress" },
                    methods = listOf(
                        "solana_signTransaction",
                        "solana_signMessage",
                    ),
                    events = emptyList(),
                ),
            )

        return namespaces
    }
}
