/*
 * Decides whether a session proposal can be served, given the supported Solana chain strings and
 * EVM chain ids; as a BiFunction it can zip two sources. It checks each namespace: solana needs
 * any overlap, eip155 needs every chain supported, and any other name fails.
 */
package session3

import app.send.MappingFunction
import com.reown.walletkit.client.Wallet
import io.reactivex.rxjava3.functions.BiFunction
import logging.Logger
import logging.Logger2

internal class NamespaceCombiner(
    private val session: Wallet.Model.SessionProposal,
    private val useCase: GetWeb3NamespacesUseCase
) : BiFunction<List<String>, List<Long>, Boolean> {

    override fun apply(
        solanaChains: List<String>,
        evmChains: List<Long>
    ): Boolean {
        // Each namespace overwrites this flag, so only the last namespace visited decides the
        // result once every one before it was supported: an unsupported one returns false at once.
        var found = false
        // With Map plus, a name found in both maps takes the optional value, so each name is
        // checked once. With no namespaces, the loop is skipped and false is returned.
        val allNamespaces = session.requiredNamespaces + session.optionalNamespaces
        allNamespaces.forEach { (name, namespace) ->
            when (name) {
                "solana" -> {
                    val chains = namespace.chains
                    if (chains == null) {
                        found = false
                    } else {
                        // One overlap is enough. Supported ["s1"] against requested ["s1", "s2"]
                        // passes, while an empty supported list always fails.
                        found = if (solanaChains.isNotEmpty()) {
                            solanaChains.any { chains.contains(it) }
                        } else {
                            false
                        }
                    }
                }

                "eip155" -> {
                    val methods = namespace.methods
                    val chains = namespace.chains
                    // Chain ids are the last ":"-separated part, e.g. "eip155:1"
                    val transformedChains = chains?.map { it.split(":").last().toLong() }
                    if (transformedChains != null) {
                        // Scans the requested chains against the supported ones
                        var allSupported = true
                        // Requested [1, 137] against supported [1] stops at 137 with false.
                        for (aLong in transformedChains) {
                            if (!evmChains.contains(aLong)) {
                                allSupported = false
                                break
                            }
                        }
                        Logger.LoggerInstance.tag("GetWalletConnectNamespacesUseCase")
                        Logger.LoggerInstance.d(
                            methods.joinToString(separator = "\n", prefix = "requiredMethods", transform = MappingFunction(1) as (String) -> CharSequence)
                        )
                        Logger.LoggerInstance.tag("GetWalletConnectNamespacesUseCase")
                        Logger.LoggerInstance.d(
                            "GetWalletConnectNamespacesUseCase",
                            transformedChains.joinToString(separator = "\n", prefix = "requiredChains", transform = LongToStringMapper() as (Long) -> CharSequence)
                        )
                        found = allSupported
                    } else {
                        found = false
                    }
                }

                else -> found = false
            }
            // forEach is inline, so this return leaves apply itself and skips the remaining
            // namespaces.
            if (!found) return false
        }
        return found
    }
}
