/*
 * Rewrites a proposal map so that its keys are namespaces. An empty map, or one whose keys all
 * pass the namespace check, is returned unchanged. Otherwise the entries are folded, in order,
 * into a new map, and entries that share a namespace are merged.
 */
package app.namespace

import com.reown.walletkit.client.Wallet.Model.Namespace
import com.valtatix.android.internal.utils.CoreValidator

// Merges proposals keyed by CAIP-2 chain ids into their namespace; maps whose keys are all namespaces are returned as they are.
fun LinkedHashMap<String, Namespace.Proposal>.normalizeProposals(): Map<String, Namespace.Proposal> {
    return if (values.isEmpty() || all { entry -> CoreValidator.isNamespaceRegexCompliant(entry.key) })
        this
    else {
        this.entries.fold(mutableMapOf<String, Namespace.Proposal>()) { accumulator, namespaceWithProposal ->
            val namespaceRegex = namespaceWithProposal.key
            val proposal: Namespace.Proposal = namespaceWithProposal.value
            val key: String = if (CoreValidator.isChainIdCAIP2Compliant(namespaceRegex)) {
                namespaceRegex.split(":").let {
                    // The key is cut down only when splitting gives exactly two parts. For
                    // example, "eip155:1" gives the key "eip155", while "a:b:c" is kept whole.
                    if (it.isNotEmpty() && it.size == 2) it[0] else namespaceRegex
                }
            } else {
                namespaceRegex
            }
            // Chains, methods and events are appended to whatever is already stored under the key,
            // so duplicates are kept. A CAIP-2 key adds itself as the chain. Any other key needs
            // non-null chains, or the !! throws.
            accumulator[key] = Namespace.Proposal(
                chains = (accumulator[key]?.chains ?: listOf()) + if (CoreValidator.isChainIdCAIP2Compliant(namespaceRegex)) listOf(namespaceRegex) else proposal.chains!!,
                methods = (accumulator[key]?.methods ?: listOf()) + proposal.methods,
                events = (accumulator[key]?.events ?: listOf()) + proposal.events
            )
            accumulator
        }.toMap()
    }
}
